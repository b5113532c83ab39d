/*
 * Draws decorative section headings in Compose, each a text label framed by lines on both sides.
 * CometLine paints a solid dot plus a tapering tail on a Canvas, filling the tail with a gradient
 * that fades the colour to transparent. HeaderWithLine places the label between two hairlines that
 * share the spare row width equally. HeadingWithCometLine places the label between two fixed-size
 * CometLines with their dots towards the text. Both headings show a null text as an empty string.
 */
package com.seltafen.zenvovio.events.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renlato.R

import com.seltafen.zenvovio.util.AppTextStyles
import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes

/**
 * A dot with a tail that fades out across the width. When [reverse] is set the dot sits
 * on the right and the tail fades towards the left.
 */
@Composable
fun CometLine(
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.pink_shade_ff4815),
    reverse: Boolean = false,
) {
    Canvas(
        modifier = modifier
    ) {
        // The dot's radius is half the canvas height, so the dot's diameter always matches the
        // line's height; with a 4dp height the radius is 2dp.
        val width = size.width
        val height = size.height
        val heightHalf = height / 2
        val path = Path()
        if (!reverse) {
            drawCircle(
                color = color,
                radius = heightHalf,
                center = Offset(heightHalf, heightHalf),
            )
            // The tail starts at the top of the dot's centre column, arcs from 270° (top) through
            // 0° (right) to 90° (bottom), then runs to the far edge and closes back. The result is
            // a wedge that wraps the dot's right half.
            path.moveTo(heightHalf, 0f)
            path.arcTo(
                Rect(
                    offset = Offset.Zero,
                    size = Size(
                        height, height
                    ),
                ), 270f, 180f, false
            )
            // The tail's tip is at mid-height of the right edge; with width 38 and height 4 it
            // lands at (38, 2).
            path.lineTo(width, height / 2)
            path.close()

            // The circle is drawn first with solid colour, so the dot stays opaque while the
            // overlapping tail fades from full colour at x = 0 to transparent at the right edge.
            drawPath(
                path = path, brush = Brush.horizontalGradient(
                    colors = listOf(
                        color, Color.Transparent
                    ), startX = 0f, endX = width
                )
            )
        } else {
            // This is the mirror case, with the dot centred half a height in from the right edge.
            drawCircle(
                color = color,
                radius = heightHalf,
                center = Offset(x = width - heightHalf, y = heightHalf),
            )
            path.moveTo(x = width - heightHalf, y = 0f)
            // The arc's bounding square sits against the right edge. The negative sweep turns
            // counter-clockwise from the top through 180° to the bottom, wrapping the dot's left
            // half.
            path.arcTo(
                Rect(offset = Offset(x = width - height, y = 0f), size = Size(height, height)),
                270f,
                -180f,
                false,

                )
            path.lineTo(0f, height / 2)
            path.close()

            // The gradient runs in the opposite direction here, transparent at x = 0 and full
            // colour at the right edge, so the tail fades towards the left.
            drawPath(
                path = path,
                brush = Brush.horizontalGradient(
                    colors = listOf(Color.Transparent, color), startX = 0f, endX = width
                )
            )
        }

    }
}

/**
 * Centres the label between two 0.5dp hairlines. Each hairline has weight 1f, so they split
 * whatever width the text and its padding leave over.
 */
@Composable
fun HeaderWithLine(text: String?, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16)), verticalAlignment = Alignment.CenterVertically
    ) {
        // The left line goes from gray_shade_34 to gray_shade_23 towards the text, and the right
        // line reverses that order. This keeps the pair symmetric around the label.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .height(0.5.dp)
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            colorResource(R.color.gray_shade_34),
                            colorResource(R.color.gray_shade_23)
                        )
                    )
                )
        )
        // For a null or empty text, the two lines are separated only by this Text's 8dp padding on
        // each side.
        Text(
            text = text ?: "",
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.dp_8)),
            color = colorResource(R.color.gray_shade_666666),
            style = AppTextStyles.secondaryTextStyle.copy(
                letterSpacing = 1.96.sp,
                fontWeight = AppFonts.instance.primaryFont,
                fontSize = TextSizes.spResource(R.dimen.sp_14),
                lineHeight = TextSizes.spResource(R.dimen.sp_24)
            )
        )
        Spacer(
            modifier = Modifier
                .weight(1f)
                .height(0.5.dp)
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            colorResource(R.color.gray_shade_23),
                            colorResource(R.color.gray_shade_34)
                        )
                    )
                )
        )
    }
}

/**
 * The comet lines have fixed widths rather than weights. With the defaults the content spans the
 * text plus 2 × 38dp plus 2 × 10dp, which is text + 96dp, and any remaining row width stays empty.
 */
@Composable
fun HeadingWithCometLine(
    text: String?,
    modifier: Modifier = Modifier,
    style: TextStyle = androidx.compose.material3.MaterialTheme.typography.headlineSmall,
    textColor: Color = colorResource(R.color.white),
    lineColor: Color = colorResource(R.color.pink_shade_ff4815),
    lineWidth: Dp = dimensionResource(R.dimen.dp_38),
    lineHeight: Dp = dimensionResource(R.dimen.dp_4),
    spacing: Dp = dimensionResource(R.dimen.dp_10),
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With reverse set to true, the left line's dot sits at its right end next to the text,
        // and its tail fades outward to the left.
        CometLine(
            modifier = Modifier
                .width(lineWidth)
                .height(lineHeight),
            color = lineColor,
            reverse = true
        )
        Spacer(Modifier.width(spacing))
        Text(
            text = text ?: "",
            color = textColor,
            style = AppTextStyles.secondaryTextStyle.copy(
                letterSpacing = 1.44.sp,
                fontSize = TextSizes.spResource(R.dimen.sp_16)
            )
        )
        Spacer(Modifier.width(spacing))
        // With reverse set to false, the right line's dot sits at its left end beside the text,
        // and its tail fades outward to the right.
        CometLine(
            modifier = Modifier
                .width(lineWidth)
                .height(lineHeight),
            color = lineColor,
            reverse = false
        )
    }
}
