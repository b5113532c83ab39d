/*
 * Slow LinearSmoothScroller for one-page moves in SafeOfferAutoScrollTask. It requires a non-null
 * Context.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SafeOfferSnapScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // At 250 dpi this is 1 ms per pixel.
        return 250f / displayMetrics.densityDpi
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_ANY
    }
}
