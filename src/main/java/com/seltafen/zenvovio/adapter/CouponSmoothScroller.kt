/*
 * Smooth scroller that aligns the target item with the start of the list on both axes and reports
 * a fixed 200 ms for any scroll distance.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CouponSmoothScroller(context: Context): LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        return 200
    }
}
