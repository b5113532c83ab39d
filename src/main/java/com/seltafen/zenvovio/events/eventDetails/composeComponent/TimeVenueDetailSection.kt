/*
 * Renders an event's date, time and venue as a two-row card on a rounded gradient background, and
 * defines two drawing modifiers for decoration. The composable reads a nullable event detail,
 * works out whether the date may be tapped, and gets the distance text from the view model. It
 * then lays out a "when" row and a "where" row, split by a horizontal divider. Taps go out only
 * through the optional actions callbacks: the date calls event selection and the venue row calls
 * location selection. dottedUnderline marks tappable text here, and dashedBorder draws a dashed
 * rounded outline behind whatever element it is applied to.
 */
package com.seltafen.zenvovio.events.eventDetails.composeComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.seltafen.zenvovio.events.EventDetailActions
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventDetailViewModel
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun TimeVenueDetailSection(
    detail: EventDetail?, actions: EventDetailActions?
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model rather than creating a new one.
    val viewModel: EventDetailViewModel = viewModel()

    // The date is tappable only when all three checks pass: multipleEventDate is exactly true, and
    // priceDetails exists with soldOut exactly false (a null priceDetails gives null, not false).
    // The payment type must also not equal "eazypoints", ignoring case. A null paymentType still
    // passes, because the nullable String.equals returns false for null against a non-null string.
    val isDateClickable = detail?.multipleEventDate == true && detail.priceDetails?.soldOut == false && !detail.priceDetails.paymentType.equals(
        "eazypoints", true
    )

    val distanceValue = viewModel.getDistance(
        detail?.location?.lat?.toDoubleOrNull(), detail?.location?.lng?.toDoubleOrNull()
    )
    // An unknown (-1) or too large distance is not shown
    val distance = if (distanceValue == -1.0 || distanceValue > 100) "" else distanceValue.toString()

    // Padding comes before background in the chain, so the gradient and its rounded shape are
    // drawn inside the 16dp side margins, not under them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.dp_16),
                end = dimensionResource(id = R.dimen.dp_16)
            )
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(id = R.color.gray_shade_222222),
                        colorResource(id = R.color.gray_shade_111111)
                    )
                ), shape = RoundedCornerShape(
                    dimensionResource(
                        id = R.dimen.dp_16
                    )
                )
            )
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
        // IntrinsicSize.Min makes the row only as tall as its tallest child. Without it, the
        // divider's fillMaxHeight would have no bounded height to match.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(
                    start = dimensionResource(id = R.dimen.dp_16),
                    end = dimensionResource(id = R.dimen.dp_16)
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.when_text),
                color = colorResource(id = R.color.gray_shade_3),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_13),
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                maxLines = 1
            )

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_20)))
            // Fills the row's intrinsic height, so the line spans from the label to the two-line
            // date and time column.
            VerticalDivider(modifier = Modifier
                .fillMaxHeight()
                .width(0.5.dp), color = colorResource(id = R.color.gray_shade_333333))

            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_18)))

            Column(
                modifier = Modifier.align(alignment = Alignment.CenterVertically)
            ) {

                // The dotted underline is added only when the date is tappable, so the visual cue
                // always matches whether the click is enabled.
                Text(
                    text = detail?.dateText ?: "",
                    color = colorResource(id = R.color.white),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                    fontWeight = AppFonts.boldFont,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = (if (isDateClickable) Modifier.dottedUnderline(colorResource(id = R.color.white)) else Modifier)
                        .clickable(enabled = isDateClickable) {
                            // If actions is null the tap is consumed but does nothing; the whole
                            // nullable detail is passed through unchanged.
                            actions?.onEventSelect(detail)
                        })

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_6)))
                Text(
                    text = detail?.timeText ?: "",
                    color = colorResource(id = R.color.gray_shade_3),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
        HorizontalDivider(modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp), color = colorResource(id = R.color.gray_shade_333333))
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
        // Uses the same intrinsic-height layout as the "when" row, so its divider matches the
        // height of the venue column, including a three-line address.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(
                    start = dimensionResource(id = R.dimen.dp_16),
                    end = dimensionResource(id = R.dimen.dp_16)
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.where),
                color = colorResource(id = R.color.gray_shade_3),
                fontSize = TextSizes.dimenToSp(R.dimen.sp_13),
                modifier = Modifier.align(alignment = Alignment.CenterVertically),
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_15)))
            VerticalDivider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(0.5.dp), color = colorResource(id = R.color.gray_shade_333333)
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_18)))

            Column(
                modifier = Modifier.align(alignment = Alignment.CenterVertically)
            ) {

                // The icon, venue name and distance share one click target. Location, address and
                // name are passed as they are, even when null.
                Row(modifier = Modifier.clickable {
                    actions?.onLocationSelect(
                        detail?.location, detail?.venueAddress, detail?.venueName
                    )
                }) {
                    Icon(
                        painter = painterResource(id = R.drawable.map_direction_icon),
                        contentDescription = null,
                        modifier = Modifier.align(alignment = Alignment.CenterVertically),
                        tint = colorResource(id = R.color.gray_800)
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_4)))
                    // weight with fill = false lets a long venue name shrink and end in an
                    // ellipsis, so the distance text after it stays visible. The name still takes
                    // no more width than it needs.
                    Text(
                        text = detail?.venueName ?: "",
                        color = colorResource(id = R.color.white),
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                        fontWeight = AppFonts.boldFont,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .dottedUnderline(colorResource(id = R.color.white))
                            .weight(weight = 1f, fill = false)
                    )
                    if (distance.isNotEmpty()) {
                        Text(
                            text = "",
                            color = colorResource(id = R.color.gray_shade_cccccc),
                            fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_4)),
                            fontWeight = AppFonts.boldFont
                        )
                    }
                    // This is always composed; when the distance is hidden it renders an empty
                    // string and takes no visible space.
                    Text(
                        text = distance, color = colorResource(id = R.color.white),
                        fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                        fontWeight = AppFonts.boldFont,
                        maxLines = 1
                    )
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_6)))
                // Allows up to three lines, unlike the single-line name and time, before the
                // address is cut with an ellipsis.
                Text(
                    text = detail?.venueAddress ?: "",
                    color = colorResource(id = R.color.gray_shade_3),
                    fontSize = TextSizes.dimenToSp(R.dimen.sp_14),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_16)))
    }
}

/**
 * The outline is drawn behind the content across the element's full bounds. Dash and gap lengths
 * alternate starting with a dash, since the phase is 0.
 */
fun Modifier.dashedBorder(
    strokeWidth: Dp = 2.dp,
    color: Color,
    cornerRadius: Dp = 6.dp,
    dashLength: Dp = 6.dp,
    gapLength: Dp = 6.dp,
) = then(Modifier.drawBehind {
    // The dp values are converted to pixels at draw time, so the pattern scales with screen
    // density.
    val strokeWidthPx = strokeWidth.toPx()
    val dashLengthPx = dashLength.toPx()
    val gapLengthPx = gapLength.toPx()

    // Create a Paint object with dashed pattern
    val paint = Paint().apply {
        this.color = color
        this.style = PaintingStyle.Stroke
        this.strokeWidth = strokeWidthPx
        this.pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(dashLengthPx, gapLengthPx), phase = 0f
        )
    }

    // Adjust size to account for half-stroke width
    val adjustedSize = Size(
        size.width - strokeWidthPx, size.height - strokeWidthPx
    )
    // For example, a 100 by 40 px element with a 2 px stroke gets a rectangle at (1,1) sized 98 by
    // 38. The stroke, centred on that path, then covers exactly 0 to 100 and 0 to 40 without being
    // clipped at the edges.
    val cornerRadiusPx = cornerRadius.toPx()

    // Draw a rounded rectangle with dashed border
    drawRoundRect(
        color = color,
        topLeft = Offset(strokeWidthPx / 2, strokeWidthPx / 2),  // Offset by half-stroke
        size = adjustedSize,                                      // Adjusted size for stroke width
        cornerRadius = CornerRadius(cornerRadiusPx),
        style = Stroke(
            width = strokeWidthPx, pathEffect = paint.pathEffect
        )
    )
})

/**
 * Draws a dashed line along the bottom edge behind the content, spanning the full measured width
 * of the element it modifies.
 */
fun Modifier.dottedUnderline(color: Color) = then(
    Modifier.drawBehind {
        val strokeWidthPx = 1.dp.toPx()
        // The line's centre sits one stroke width above the bottom. For example, a 1dp stroke at
        // density 2 is 2 px, so on a 20 px tall text the line centre is at y = 18.
        val yPosition = size.height - strokeWidthPx
        // These lengths are raw pixels, not dp, so the dots look finer on higher-density screens
        // while the stroke thickness scales.
        val dashLength = 2f
        val gapLength = 4f

        drawLine(
            color = color,
            start = Offset(
                0f, yPosition
            ),
            end = Offset(
                size.width, yPosition
            ),
            strokeWidth = strokeWidthPx,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashLength, gapLength), phase = 0f
            )
        )
    }
)
