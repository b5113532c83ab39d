/*
 * Draws a heading centered on a white, full-width row, with a small gray tapered line on each
 * side. HeadingWithLines lays out the row, and TaperedLine paints each line on its own canvas as a
 * triangle plus a rounded cap. The flag mirrors the shape so that each line's wide, rounded end
 * faces the text and its point faces outward.
 */
package com.seltafen.zenvovio.celebration.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.seltafen.zenvovio.util.AppFonts
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R

@Composable
fun HeadingWithLines(heading: String?) {
    Row(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // This line sits left of the text, so it is flipped: its point is at the far left and its
        // wide end is next to the heading.
        TaperedLine(flipHorizontal = true)
        // A null heading shows as empty text, so both lines still appear with only the horizontal
        // padding between them.
        Text(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_10)),
            text = heading ?: "",
            color = colorResource(R.color.gray_shade_222222),
            fontSize = TextSizes.textSize(R.dimen.sp_16),
            letterSpacing = TextSizes.textSize(R.dimen.sp_1),
            fontWeight = AppFonts.primaryFont,
            lineHeight = TextSizes.textSize(R.dimen.sp_20)
        )
        TaperedLine(flipHorizontal = false)
    }
}

@Composable
fun TaperedLine(flipHorizontal: Boolean) {
    val color = colorResource(R.color.gray_shade_80999999)
    Canvas(
        modifier = Modifier
            .size(width = dimensionResource(R.dimen.dp_30), height = dimensionResource(
                R.dimen.dp_4
            ))
    ) {
        val curveRadius = 2.dp.toPx()
        val curveCenterY = size.height / 2f
        // The cap is centered on the wide end of the line: the right edge when flipped, the left
        // edge otherwise.
        val curveStartX = if (flipHorizontal) size.width else  0f
        // Angles run clockwise from 3 o'clock, so a start of -90 with a 180 sweep gives the right
        // half of the circle, which bulges past the right edge. With useCenter true, the cap is a
        // solid half disc.
        if (flipHorizontal) {
            // Rounded cap on the wide end of the line
            drawArc(
                color,
                -90f,
                180f,
                true,
                topLeft = Offset(curveStartX - curveRadius, curveCenterY - curveRadius),
                size = Size(2 * curveRadius, 2 * curveRadius)
            )
        }
        else {
            // A start of 90 with a 180 sweep runs from 6 o'clock through 9 to 12, which gives the
            // left half of the circle, bulging past the left edge.
            drawArc(
                color,
                90f,
                180f,
                true,
                topLeft = Offset(curveStartX - curveRadius, curveCenterY - curveRadius),
                size = Size(2 * curveRadius, 2 * curveRadius)
            )
        }
        val path = Path()
        // For width w and height h, the flipped triangle runs from the point (0, h/2) to (w, 0)
        // and (w, h), so it widens toward the cap; the else branch mirrors this.
        if (flipHorizontal) {
            path.moveTo(x = 0f, y = size.height / 2f)
            path.lineTo(x = size.width, y = 0f)
            path.lineTo(x = size.width, y = size.height)
        } else {
            path.moveTo(x = 0f, y = 0f)
            path.lineTo(x = size.width, y = size.height / 2f)
            path.lineTo(x = 0f, y = size.height)
        }
        // Closing the path joins the last point back to the start, so drawPath fills the whole
        // triangle.
        path.close()

        drawPath(path, color)
    }
}
