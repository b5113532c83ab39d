/*
 * Links the PaymentBannerViewHolder's auto-scroll to a lifecycle. onStart starts it only for the
 * item at the adapter's currentPosition with no restaurant_offer blocker_view. Otherwise onStart
 * cancels any leftover timer. onStop always cancels both the timer and its task and sets them to
 * null.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo

class PaymentOfferLifecycleObserver constructor(
    private val adapter: DealInfoAdapter,
    private val holder: DealInfoAdapter.PaymentBannerViewHolder,
    private val info: NewDealInfo,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // If restaurant_offer is null, the blocker check passes and auto-scroll can start.
        if ((adapter.currentPosition == holder.bindingAdapterPosition) && (info.restaurant_offer?.blocker_view == null)) {
            holder.startAutoScroll(info)
        } else {
            holder.autoScrollTimer?.cancel()
            holder.autoScrollTimer = null
            holder.autoScrollTask?.cancel()
            holder.autoScrollTask = null
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        holder.autoScrollTimer?.cancel()
        holder.autoScrollTimer = null
        holder.autoScrollTask?.cancel()
        holder.autoScrollTask = null
    }
}
