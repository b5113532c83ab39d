/*
 * Links the OfferViewHolder's auto-scroll to a lifecycle. onStart starts it only when the holder
 * is at the adapter's currentPosition and the offer has no blocker_view. Otherwise onStart cancels
 * any timer left running. onStop always cancels both the timer and its task and sets them to null.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo

class DealOfferLifecycleObserver constructor(
    private val adapter: DealInfoAdapter,
    private val holder: DealInfoAdapter.OfferViewHolder,
    private val info: NewDealInfo,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // A blocker_view turns auto-scroll off even for the current item.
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
