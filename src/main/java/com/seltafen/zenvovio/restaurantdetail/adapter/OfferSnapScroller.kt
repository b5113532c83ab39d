/*
 * Slow LinearSmoothScroller that PaymentOfferAutoScrollTask uses for one-page moves of the payment
 * banner carousel.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class OfferSnapScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 250f / displayMetrics.densityDpi
    }

    override fun getHorizontalSnapPreference(): Int {
        // Snaps the target from its start or end, depending on where it sits in the list.
        return SNAP_TO_ANY
    }
}
