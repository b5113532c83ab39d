/*
 * LinearSmoothScroller that DealOfferAutoScrollTask uses to move the offer carousel forward one
 * page.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class DealOfferSnapScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // At 500 dpi this is 0.5 ms per pixel, ten times the default 25f / densityDpi.
        return 250f / displayMetrics.densityDpi
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_ANY
    }
}
