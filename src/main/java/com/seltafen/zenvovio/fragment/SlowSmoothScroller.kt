/*
 * Smooth scroller that moves at 250 ms per inch of travel, about 1.56 ms per pixel at 160 dpi.
 */
package com.seltafen.zenvovio.fragment

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 250f / displayMetrics.densityDpi

    }
    override fun getHorizontalSnapPreference(): Int {
        // Zero is SNAP_TO_ANY, which scrolls only as far as needed to show the target.
        return 0

    }
}
