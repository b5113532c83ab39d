/*
 * Shows one coupon as a full-width image above a row holding a "Use code:" label and the coupon
 * code with a copy icon, plus an optional dashed divider underneath. The item may be null: the
 * code text then shows as empty and tapping does nothing. A tap on the code group passes the code
 * string to the caller through onCouponCodeClick. DashedDivider draws the divider as a single
 * dashed line on a Canvas, and the card uses it with its default dash and gap lengths.
 */
package com.seltafen.zenvovio.celebration.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.celebration.celebrationlanding.model.CouponSectionItem
import com.seltafen.zenvovio.util.AppTextStyles
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renlato.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CouponCardWithImage(
    modifier: Modifier,
    item: CouponSectionItem?,
    showDivider: Boolean,
    onCouponCodeClick: (String) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // The image spans the full card width. Its contentDescription is null, so accessibility
        // services treat it as decorative.
        GlideImage(
            item?.image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
        )
        // SpaceAround shares the free width equally around the label and the code group, so the
        // two stay apart on wide cards.
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_6)),
        ) {
            Text(
                text = "Use code:",
                color = colorResource(id = R.color.gray_shade_666666),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                fontWeight = AppFonts.primaryFont,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The whole group, including the copy icon, is the tap target. Setting indication to
            // null shows no ripple. The interaction source is remembered so the same instance is
            // kept across recompositions.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.dp_6))
                    .clickable(interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            item?.couponCode?.let {
                                onCouponCodeClick(it)
                            }
                        })
            ) {
                // BasicText is used here for its autoSize. It tries sizes stepping down from 14sp
                // to 10sp until the code fits on one line. An ellipsis appears only if the code
                // still overflows at 10sp.
                BasicText(
                    text = item?.couponCode ?: "",
                    style = AppTextStyles.defaultTextStyle.copy(
                        color = colorResource(id = R.color.gray_shade_222222),
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                        fontWeight = AppFonts.boldFont,
                        textAlign = TextAlign.Center,
                        lineHeight = TextSizes.dimenToSp(R.dimen.sp_20)
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    autoSize = TextAutoSize.StepBased(
                        minFontSize = TextSizes.dimenToSp(R.dimen.sp_10),
                        maxFontSize = TextSizes.dimenToSp(R.dimen.sp_14)
                    )
                )
                // The icon has no content description, so screen readers only hear the code text.
                Icon(
                    painter = painterResource(R.drawable.ic_copy_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.dp_8))
                        .size(dimensionResource(R.dimen.dp_15)),
                    tint = colorResource(id = R.color.gray_shade_222222)
                )
            }
        }

        // The spacer and divider are composed only when showDivider is true. The caller decides
        // which cards get a separator.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.dp_20))
            )
            // No dash or gap lengths are passed, so the defaults of 6dp dashes and 4dp gaps apply.
            DashedDivider(
                Modifier,
                height = dimensionResource(R.dimen.dp_1),
                color = colorResource(R.color.gray_shade_cccccc)
            )
        }
    }
}

/**
 * Draws a horizontal dashed line that fills the available width. The height parameter sets both
 * the canvas height and the stroke width.
 */
@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    height: Dp = 1.dp,
    color: androidx.compose.ui.graphics.Color,
    dashLength: Dp = 6.dp,
    gapLength: Dp = 4.dp
) {
    // The density is read from the composition so that Dp values can be turned into pixels inside
    // the draw block.
    val density = LocalDensity.current

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
    ) {
        // The stroke is as wide as the canvas is tall and is drawn at half the height, so it
        // exactly fills the canvas. For example, 1dp at density 2 gives a 2px stroke centred at y
        // = 1.
        val heightPx = with(density) { height.toPx() }
        // The dash and gap pixels form the interval array for dashPathEffect. At density 3, the
        // defaults give an 18px dash followed by a 12px gap, repeated across the width.
        val dashPx = with(density) { dashLength.toPx() }
        val gapPx = with(density) { gapLength.toPx() }

        // Line runs across the full width, centred within the stroke height
        drawLine(
            color = color,
            start = Offset(0f, heightPx / 2),
            end = Offset(size.width, heightPx / 2),
            strokeWidth = heightPx,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashPx, gapPx))
        )
    }
}
