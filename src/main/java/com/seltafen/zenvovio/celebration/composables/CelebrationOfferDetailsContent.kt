/*
 * Renders a white bottom sheet that shows an optional coupon code and a bulleted list of
 * HTML-formatted offer lines, and slides it up once when it first appears.
 * CelebrationOfferDetailsBottomSheet reads the navigation bar inset, sizes the copy icon from the
 * screen width and starts a 600 ms animation of sheetOffset from 1 to 0. It then builds a fixed
 * header (handle bar, title, close icon, divider) above a scrolling LazyColumn. The list content
 * comes from populateOfferList, which gets the clipboard manager, icon size and inset as arguments
 * and checks couponCode's current value to decide whether to add the coupon row. A white strip at
 * the bottom of the outer Box covers the navigation bar area.
 */
package com.seltafen.zenvovio.celebration.composables

import com.seltafen.zenvovio.util.AppTextStyles

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.seltafen.zenvovio.events.eventDetails.composeComponent.dashedBorder
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

/**
 * The sheet is a Box so that a white strip can sit at its bottom edge while the Column slides in.
 * The modifier parameter goes to the inner Column only, not the Box. The function holds no
 * visibility state: closing is left to the caller through onCloseButtonClick.
 */
@Composable
fun CelebrationOfferDetailsBottomSheet(
    modifier: Modifier,
    couponCode: State<String?>,
    offerDetails: List<String>,
    onCloseButtonClick: () -> Unit
) {
    // Bottom navigation bar inset in Dp. It sets the height of the bottom white strip, and
    // populateOfferList adds it as trailing space so the last offer line can scroll clear of the
    // bar.
    val navigationBarHeight =
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Starts at 1f, which means the sheet is shifted down by its full height. remember keeps the
    // same Animatable across recompositions, so the slide does not restart.
    val sheetOffset =
        remember {
            Animatable(1f)
        }
    val clipboardManager =
        LocalClipboardManager.current
    // The copy icon is 5% of the screen width; for example, a 360 dp wide screen gives an 18 dp
    // icon.
    val copyIconSize =
        LocalConfiguration.current.screenWidthDp.dp * 0.05f
    // The key is a constant, so this effect runs once when the sheet enters composition and
    // recompositions do not replay the slide-in.
    LaunchedEffect(
        true,
    ) {
        // sheetOffset.value is read only inside the graphicsLayer block, so each animation frame
        // updates the layer's translation without recomposing the sheet's content.
        sheetOffset.animateTo(
            targetValue = 0f,
            animationSpec =
            tween(
                durationMillis = 600,
                easing = LinearOutSlowInEasing,
            ),
        )
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        // The background, padding and clickable come after graphicsLayer, so the rounded white
        // surface moves with the translation. The clickable has an empty action and no indication:
        // it takes taps on the sheet body without showing a ripple and without reaching anything
        // underneath.
        Column(
            modifier =
            modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // Slides the sheet up from below its own height as sheetOffset goes from 1 to 0
                    this.translationY = this.size.height * sheetOffset.value
                }
                .background(
                    color =
                    colorResource(
                        R.color.white,
                    ),
                    shape =
                    RoundedCornerShape(
                        topEnd =
                        dimensionResource(
                            R.dimen.dp_16,
                        ),
                        topStart =
                        dimensionResource(
                            R.dimen.dp_16,
                        ),
                    ),
                ).padding(
                    horizontal =
                    dimensionResource(
                        R.dimen.dp_16,
                    ),
                ).clickable(
                    interactionSource =
                    remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
        ) {
            // A short centred bar, 13% of the column width. The top padding is applied before
            // height, so it adds space above the bar, and the background only paints the dp_4 band
            // below that padding.
            Spacer(
                modifier =
                Modifier
                    .fillMaxWidth(0.13f)
                    .padding(
                        top =
                        dimensionResource(
                            R.dimen.dp_9,
                        ),
                    )
                    .height(dimensionResource(R.dimen.dp_4))
                    .background(
                        color =
                        colorResource(
                            R.color.gray_shade_24,
                        ),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_3)),
                    )
                    .align(Alignment.CenterHorizontally),
            )
            Spacer(
                modifier =
                Modifier
                    .height(
                        dimensionResource(R.dimen.dp_26),
                    ),
            )
            // Using weight with fill = false lets the title take only the width it needs. A long
            // title shrinks and then ellipsizes instead of pushing the close icon out of the row.
            Row(
                modifier =
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // On its single line, the title font steps down from sp_16 to sp_10 before any
                // ellipsis is applied.
                BasicText(
                    text = "Offer Details",
                    modifier = Modifier.weight(1f, fill = false),
                    style =
                    AppTextStyles.defaultTextStyle.copy(
                        color = colorResource(R.color.gray_shade_222222),
                        fontSize =
                        TextSizes.dp(
                            id = R.dimen.sp_16,
                        ),
                        fontWeight = AppFonts.mediumFont,
                        lineHeight = TextSizes.dp(R.dimen.sp_20),
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    autoSize =
                    TextAutoSize.StepBased(
                        minFontSize = TextSizes.dp(R.dimen.sp_10),
                        maxFontSize = TextSizes.dp(R.dimen.sp_16),
                    ),
                )
                // The icon's width is 4.5% of the row and aspectRatio keeps it square. This is the
                // only place that calls onCloseButtonClick.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_2),
                    modifier =
                    Modifier
                        .fillMaxWidth(0.045f)
                        .aspectRatio(1f)
                        .clickable { onCloseButtonClick() },
                    contentDescription = "Close Button",
                    tint = colorResource(id = R.color.gray_shade_3),
                )
            }
            Spacer(
                modifier =
                Modifier
                    .height(
                        dimensionResource(R.dimen.dp_18),
                    ),
            )
            // A full-width divider between the fixed header and the list. Only the LazyColumn
            // below it scrolls.
            Spacer(
                modifier =
                Modifier
                    .height(
                        dimensionResource(
                            R.dimen.dp_1,
                        ),
                    )
                    .fillMaxWidth()
                    .background(
                        color =
                        colorResource(
                            R.color.gray_shade_cccccc,
                        ),
                    ),
            )
            LazyColumn(
                modifier =
                Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                populateOfferList(
                    couponCode,
                    offerDetails,
                    clipboardManager,
                    copyIconSize,
                    navigationBarHeight,
                )
            }
        }
        // This strip is drawn after the Column in the same Box, so it sits on top at the bottom
        // edge. It covers the navigation bar area with white and does not move with the slide
        // animation.
        Spacer(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(navigationBarHeight)
                .background(
                    color =
                    colorResource(
                        R.color.white,
                    ),
                )
                .align(Alignment.BottomCenter),
        )
    }
}

/**
 * This is an extension on LazyListScope, so it adds items straight into the caller's LazyColumn.
 * It is not a composable itself; composable calls such as dimensionResource happen only inside the
 * item lambdas. It adds, in order: an optional coupon item, a spacer, one row per offer string,
 * and a trailing spacer.
 */
private fun LazyListScope.populateOfferList(
    couponCode: State<String?>,
    offerDetails: List<String>,
    clipboardManager: ClipboardManager,
    copyIconSize: Dp,
    bottomPadding: Dp,
) {
    // The coupon row is added only for a code that is neither null nor empty. For example, null or
    // "" skips the whole item, and the list starts with the dp_20 spacer.
    if (!couponCode.value.isNullOrEmpty()) {
        item {
            Spacer(
                modifier =
                Modifier
                    .height(
                        dimensionResource(
                            R.dimen.dp_18,
                        ),
                    ),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BasicText(
                    text = "Coupon Code:",
                    style =
                    AppTextStyles.defaultTextStyle.copy(
                        color = colorResource(R.color.gray_shade_222222),
                        fontSize =
                        TextSizes.dp(
                            id = R.dimen.sp_14,
                        ),
                        fontWeight = AppFonts.mediumFont,
                        textAlign = TextAlign.Center,
                        lineHeight = TextSizes.dp(R.dimen.sp_20),
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    autoSize =
                    TextAutoSize.StepBased(
                        minFontSize = TextSizes.dp(R.dimen.sp_10),
                        maxFontSize = TextSizes.dp(R.dimen.sp_14),
                    ),
                )
                // The dashed chip is where a tap copies the code. The tap copies couponCode's
                // value as it is when tapped, not as it was when the list was built. Because
                // clickable comes after padding, the tap area is the padded inner box: the band
                // between the dashed border and the text is not part of it.
                Row(
                    modifier =
                    Modifier
                        .dashedBorder(
                            1.5.dp,
                            colorResource(R.color.pink_shade_5cf84615),
                        )
                        .padding(
                            vertical =
                            dimensionResource(
                                R.dimen.dp_5,
                            ),
                            horizontal =
                            dimensionResource(
                                R.dimen.dp_8,
                            ),
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                clipboardManager.setText(AnnotatedString(couponCode.value!!))
                            },
                        ),
                    horizontalArrangement =
                    Arrangement.spacedBy(
                        dimensionResource(
                            R.dimen.dp_10,
                        ),
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The code stays on one line and its font steps down from sp_16 to sp_12
                    // before it ellipsizes.
                    BasicText(
                        text = couponCode.value ?: "",
                        style =
                        AppTextStyles.defaultTextStyle.copy(
                            color = colorResource(R.color.gray_shade_222222),
                            fontSize =
                            TextSizes.dp(
                                id = R.dimen.sp_16,
                            ),
                            fontWeight = AppFonts.mediumFont,
                            lineHeight = TextSizes.dp(R.dimen.sp_26),
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        autoSize =
                        TextAutoSize.StepBased(
                            minFontSize = TextSizes.dp(R.dimen.sp_12),
                            maxFontSize = TextSizes.dp(R.dimen.sp_16),
                        ),
                    )
                    // The icon has no content description. It sits inside the clickable chip, so
                    // tapping the icon also copies the code.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_copy_icon),
                        modifier =
                        Modifier.size(
                            copyIconSize,
                        ),
                        contentDescription = null,
                        tint = colorResource(id = R.color.gray_shade_222222),
                    )
                }
            }
        }
    }
    item {
        Spacer(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(
                    dimensionResource(
                        R.dimen.dp_20,
                    ),
                ),
        )
    }
    // Items are keyed by their position. Inserting or removing a line changes the key of every
    // line after it, and duplicate strings never clash because the text is not used in the key.
    itemsIndexed(
        offerDetails,
        key = { index, _ ->
            index
        },
    ) { _, item ->
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    bottom =
                    dimensionResource(
                        R.dimen.dp_8,
                    ),
                ),
        ) {
            // Both texts align by their first baseline, so the bullet lines up with the first line
            // of an offer that wraps onto several lines.
            Text(
                text = "  •  ",
                modifier = Modifier.alignByBaseline(),
                color = colorResource(R.color.gray_shade_222222),
                fontSize =
                TextSizes.dp(
                    id = R.dimen.sp_14,
                ),
            )
            // Each offer string is parsed as HTML, so tags become styled spans rather than literal
            // text. With no maxLines set, long offers wrap instead of being cut off.
            BasicText(
                text = AnnotatedString.fromHtml(item),
                modifier = Modifier.alignByBaseline(),
                style =
                AppTextStyles.defaultTextStyle.copy(
                    color = colorResource(R.color.gray_shade_222222),
                    fontSize =
                    TextSizes.dp(
                        id = R.dimen.sp_14,
                    ),
                    fontWeight = AppFonts.primaryFont,
                    lineHeight = TextSizes.dp(R.dimen.sp_20),
                ),
                autoSize =
                TextAutoSize.StepBased(
                    minFontSize = TextSizes.dp(R.dimen.sp_10),
                    maxFontSize = TextSizes.dp(R.dimen.sp_14),
                ),
            )
        }
    }
    // The trailing space is the inset plus dp_20. For example, a 48 dp navigation bar gives 48 dp
    // plus dp_20, which lets the last offer scroll above the white strip that covers the bar.
    item {
        Spacer(modifier = Modifier.height(bottomPadding + dimensionResource(R.dimen.dp_20)))
    }
}
