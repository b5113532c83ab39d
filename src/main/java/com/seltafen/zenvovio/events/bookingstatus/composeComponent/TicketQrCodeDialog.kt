/*
 * Shows a ticket's QR code in a modal dialog. The dialog is a white rounded card that holds the
 * title and a close button, then a dashed rule, then the QR image loaded from imageUrl. The caller
 * owns visibility: the dialog calls onDismiss on an outside tap, on back press or from the close
 * button, and it closes only when the caller stops composing it. The image size is read from the
 * current screen width, so it is recomputed when the configuration changes.
 */
package com.seltafen.zenvovio.events.bookingstatus.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.renlato.R

/**
 * The opt-in is needed because GlideImage and its placeholder helper are marked experimental in
 * Glide's Compose integration. Without it the calls below would not compile.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TicketQrCodeDialog(
    onDismiss: () -> Unit,
    imageUrl: String?,
    title: String?,
) {

    // Screen width is read here so the QR image scales with the device instead of using a fixed
    // size.
    val configuration = LocalConfiguration.current
    // screenWidthDp is a whole number of dp. Adding .dp turns it into a Dp, which the image width
    // multiplies by 0.63 further down.
    val screenWidth = configuration.screenWidthDp.dp

    // The dialog content sets no width of its own. Because the header row below fills the maximum
    // width, the card spreads to the width the dialog window allows, and the QR image is centred
    // within that width.
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            Box(
                modifier = Modifier
                    .dropShadow(
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_18)),
                        shadow = Shadow(
                            radius = 27.dp,
                            color = colorResource(R.color.gray_shade_8cffffff),
                            spread = 0.dp
                        )
                    )
            ) {

                // The shadow is on the outer Box and the background is on this Column, both with
                // the same dp_18 corner shape, so the glow follows the card's rounded outline.
                // Padding comes after background in the chain, so the dp_14 inset lies inside the
                // white area.
                Column(
                    modifier = Modifier
                        .background(
                            color = colorResource(R.color.white),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_18))
                        )
                        .padding(dimensionResource(R.dimen.dp_14))
                ) {
                    // SpaceBetween puts the title at the start and the close button at the end.
                    // Because the title does not fill its weight, any spare width falls between
                    // the two.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // weight with fill = false lets a long title shrink and wrap without
                        // pushing the close button out of the row. A null title shows as empty
                        // text.
                        Text(
                            text = title ?: "",
                            modifier = Modifier.weight(1f, fill = false),
                            color = colorResource(R.color.gray_shade_222222),
                            fontSize = TextSizes.dimenToSp(R.dimen.sp_18),
                            fontWeight = AppFonts.boldFont,
                            lineHeight = TextSizes.dimenToSp(R.dimen.sp_21)
                        )


                        // The close button calls the same onDismiss as a dismiss request, so both
                        // ways of closing run one callback.
                        IconButton(
                            onClick = onDismiss,
                            modifier = Modifier
                                .size(21.dp)
                        ) {
                            Icon(
                                contentDescription = "Close",
                                painter = painterResource(R.drawable.ic_cross),
                                tint = colorResource(R.color.date_time),
                            )
                        }
                    }

                    // This spacer and the one after the dashed rule read the same dp_14 dimension,
                    // so the rule sits with equal gaps above and below it.
                    Spacer(
                        modifier = Modifier.height(dimensionResource(R.dimen.dp_14))
                    )

                    // The height is a Dp, but dashLength and gapLength are plain Float values.
                    // With 15 and 10 the dash-and-gap pattern repeats every 25 of those units
                    // across the full width.
                    DashedDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.gray_shade_3),
                        height = 1.dp,
                        dashLength = 15f,
                        gapLength = 10f
                    )

                    // This is the lower half of the gap around the rule. It also separates the
                    // rule from the image.
                    Spacer(
                        modifier = Modifier.height(dimensionResource(R.dimen.dp_14))
                    )
                    // Width is 63% of the screen width, and aspectRatio makes height = width ×
                    // 45/46. On a 360dp screen that is about 226.8dp wide by 221.8dp tall. The
                    // same placeholder shows while loading and when the load fails.
                    GlideImage(
                        model = imageUrl,
                        contentDescription = "Qr code",
                        modifier = Modifier
                            .width(screenWidth * 0.63f)
                            .aspectRatio(46f / 45f)
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.Fit,
                        loading = placeholder(R.drawable.placeholder_image),
                        failure = placeholder(R.drawable.placeholder_image),
                    )
                }
            }
        }
    )
}
