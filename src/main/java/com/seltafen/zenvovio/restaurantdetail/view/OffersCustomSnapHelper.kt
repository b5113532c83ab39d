/*
 * Changes pager-style snapping for an offers list. Horizontal cards settle left of centre, and the
 * adapter's last item gets special handling. calculateDistanceToFinalSnap works out the scroll
 * that brings a target view to its resting spot. findSnapView and findTargetSnapPosition act only
 * when the first visible position is the last item, and otherwise defer to PagerSnapHelper.
 */
package com.seltafen.zenvovio.restaurantdetail.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class OffersCustomSnapHelper : PagerSnapHelper() {
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager, targetView: View
    ): IntArray {
        val out = IntArray(2)
        if (layoutManager is LinearLayoutManager) {
            var start: Int
            var end: Int
            if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                start = targetView.left
                end = targetView.right
            } else {
                start = targetView.top
                end = targetView.bottom
            }
            val containerCenter: Int =
                if (layoutManager.orientation == RecyclerView.HORIZONTAL) layoutManager.width else layoutManager.height
            // containerCenter holds the full container size, so offset is half the spare space,
            // which is the start position that would centre the item. For example, width 1000 and
            // item 600 give an offset of 200.
            val offset: Int = (containerCenter - (end - start)) / 2
            if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                // Only 60% of the centring offset is kept. With offset 200 the left edge lands at
                // 120, so a view whose left is 300 scrolls by 300 - 120 = 180.
                out[0] = start - (0.6f * offset).toInt() // Reducing the offset amount
            } else {
                // Vertical lists keep full centring, so the top moves to offset.
                out[1] = start - offset
            }
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Non-linear layout managers get no snap view, so nothing snaps for them.
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Only when the first visible position is the adapter's final item.
            val lastItem = firstVisibleItemPosition == layoutManager.itemCount - 1
            if (lastItem) {
                val closestChild = layoutManager.findViewByPosition(firstVisibleItemPosition)
                // The last item becomes the snap target once its right edge is inside the layout's
                // width. Otherwise the choice falls back to PagerSnapHelper.
                if (closestChild != null && closestChild.right <= layoutManager.width) {
                    return closestChild
                }
            }
        } else return null
        return super.findSnapView(layoutManager)
    }

    override fun findTargetSnapPosition(lm: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        return if (lm is LinearLayoutManager) {
            val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
            val lastItem = firstVisibleItemPosition == lm.itemCount - 1
            // A forward fling (positive velocity) while the last item is first visible targets
            // that item. A non-linear manager gets -1, which is RecyclerView.NO_POSITION, so there
            // is no fling target.
            if ((velocityX > 0 || velocityY > 0) && lastItem) {
                firstVisibleItemPosition
            } else {
                super.findTargetSnapPosition(lm, velocityX, velocityY)
            }
        } else -1
    }
}
