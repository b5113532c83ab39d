/*
 * Links the DealViewHolder's auto-scroll to a lifecycle. onStart starts it only when the holder is
 * at the adapter's currentPosition and the offer has no blocker_view. Otherwise onStart cancels
 * any leftover timer. onStop always cancels both the timer and its task and sets them to null.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo

class SafeOfferLifecycleObserver constructor(
    private val adapter: DealInfoAdapter,
    private val holder: DealInfoAdapter.DealViewHolder,
    private val info: NewDealInfo,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Both conditions must hold, so items that are off-screen or blocked never start a timer.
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
