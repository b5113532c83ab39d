/*
 * Scroll listener that shrinks each visible child according to its horizontal distance from the
 * RecyclerView's centre.
 */
package com.seltafen.zenvovio.util

import androidx.recyclerview.widget.RecyclerView

class ZoomOutRecyclerViewTransformer : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var minimumScaleFactor = 0.890000f
        var minimumScaleValue = 0f
        var maximumScaleFactor = 1f

        val recyclerCenterXPosition = (recyclerView.width / 2f)
        (0 until recyclerView.childCount).forEach { childPosition ->
            val childView = recyclerView.getChildAt(childPosition)

            val childCenterXPosition: Float =
                    (childView.left + childView.right) / 2f

            // Capped at half the width, so children beyond the edge stay at the minimum scale
            // instead of shrinking further.
            val distanceToScreenCenter = kotlin.math.min(
                recyclerCenterXPosition,
                kotlin.math.abs(recyclerCenterXPosition - childCenterXPosition)
            )

            // full size at the centre, shrinking linearly to the minimum at the edge
            var scale = maximumScaleFactor + (minimumScaleFactor - maximumScaleFactor) * (distanceToScreenCenter - minimumScaleValue) / (recyclerCenterXPosition - minimumScaleValue)
            // Example: a width of 1000 gives a centre of 500. A child centred at 750 is 250 away,
            // so scale = 1 - 0.11 * 250 / 500 = 0.945, and both axes get that value.
            childView.scaleX = scale
            childView.scaleY = scale



        }
    }

    companion object {

    }

}
