/*
 * Makes smooth scrolling to a position end with the target item aligned to the start of the list,
 * not just brought into view. Each call builds a new scroller. The scroller asks this manager for
 * the direction toward the target and prefers start alignment on the vertical axis.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom LinearLayoutManager that provides snapping behavior
 * when scrolling to a specific position in the RecyclerView
 */
class SnappingLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller = SnappingScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private inner class SnappingScroller(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun getVerticalSnapPreference(): Int {
            // Only the vertical preference is changed, so a horizontal list keeps the default
            // snap.
            return SNAP_TO_START
        }
    }
}
