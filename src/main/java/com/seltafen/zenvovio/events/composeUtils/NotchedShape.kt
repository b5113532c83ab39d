/*
 * Builds an outline shaped like a ticket: a rounded rectangle with a half-circle cut out of the
 * left and right edges at the same height. createOutline passes the size to buildOutlinePath,
 * which intersects a plain rounded-rect path with the path from buildNotchPath. The rounded
 * corners come from the first path and the notches from the second.
 */
package com.seltafen.zenvovio.events.composeUtils

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded rectangle with a semicircular notch cut into each side at [notchY].
 */
class NotchedShape(
    private val notchRadius: Dp,
    private val cornerSize: CornerSize,
    private val notchY: Float,
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = buildOutlinePath(size, density)
        return Outline.Generic(path)
    }

    private fun buildOutlinePath(size: Size, density: Density): Path {
        val bounds = size.toRect()
        // CornerSize resolves against the actual shape size, so a percent-based corner scales with
        // the shape.
        val cornerRadius = cornerSize.toPx(size, density)
        val notchShapePath = buildNotchPath(size, density)

        val rounded = RoundRect(bounds, CornerRadius(cornerRadius, cornerRadius))
        val roundedPath = Path()
        roundedPath.addRoundRect(rounded)
        // Intersect keeps only the area inside both paths, because neither path alone has both the
        // rounded corners and the notches.
        return Path.combine(PathOperation.Intersect, roundedPath, notchShapePath)
    }

    // Full rectangle whose left and right edges are indented by half circles.
    private fun buildNotchPath(size: Size, density: Density): Path {
        // notchY is used as pixels, while the radius is in Dp; with r = 16px and notchY = 100,
        // each cut spans y 84 to 116 and reaches 16px in from its edge.
        val r = with(density) { notchRadius.toPx() }

        val w = size.width
        val h = size.height
        val yTop = notchY - r
        val yBottom = notchY + r

        return Path().apply {
            reset()
            lineTo(0f, 0f)
            lineTo(w, 0f)
            lineTo(w, notchY)

            // The circle is centred on the right edge; from its top point, the negative sweep
            // passes through (w - r, notchY), so the cut bends inward.
            arcTo(
                rect = Rect(
                    left = w - r,
                    top = yTop,
                    right = w + r,
                    bottom = yBottom,
                ),
                startAngleDegrees = 270f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false,
            )

            lineTo(w, h)
            lineTo(0f, h)
            lineTo(0f, h)

            // Mirrors the right notch: it starts at the bottom point of a circle centred on the
            // left edge and sweeps through (r, notchY) to the circle's top.
            arcTo(
                rect = Rect(
                    left = -r,
                    top = yTop,
                    right = r,
                    bottom = yBottom,
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = -180f,
                forceMoveTo = false,
            )
            lineTo(0f, 0f)
        }
    }
}
