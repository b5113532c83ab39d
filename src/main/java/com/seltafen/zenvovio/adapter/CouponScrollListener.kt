/*
 * Keeps a coupon title in step with a paged, snapping list of coupons. Once scrolling settles, the
 * position of the snapped item is looked up. If it differs from the last one seen, the title shows
 * that coupon's title. The last position is kept in an IntRef shared with the caller, so other
 * code can read or set it.
 */
package com.seltafen.zenvovio.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView
import com.seltafen.zenvovio.view.TypefacedTextView
import kotlin.jvm.internal.Ref

class CouponScrollListener(private val snapHelper: PagerSnapHelper,
                           private val layoutManager: LinearLayoutManager,
                           private val lastPosition: Ref.IntRef,
                           private val booking: Booking?,
                           private val indicator: PagerIndicatorFastfoodView,
                           private val titleView: TypefacedTextView): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val snap = snapHelper.findSnapView(layoutManager)
            val position = if (snap != null) layoutManager.getPosition(snap) else null

            // Positions outside the coupon list are ignored and not recorded; coming back to the
            // first coupon also resets the indicator.
            if (position != null && position != lastPosition.element) {
                val coupons = booking?.couponListing?.coupons
                if (coupons != null && position in coupons.indices) {
                    if (position == 0) indicator.resetState()

                    val coupon = coupons[position]
                    titleView.text = coupon.title
                    lastPosition.element = position
                }
            }
        }
    }
}
