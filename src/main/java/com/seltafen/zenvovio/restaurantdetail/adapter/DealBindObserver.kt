/*
 * Ties a deal row's auto-scroll to a lifecycle. On stop, the holder's timer and task are always
 * cancelled and cleared. On start, scrolling restarts only if this row is still the adapter's
 * selected position and the offer has no blocker view; otherwise the fields are cleared again.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo

class DealBindObserver(
    private val adapter: RestaurantPaymentDealAdapter,
    private val holder: RestaurantPaymentDealAdapter.ViewHolder,
    private val info: NewDealInfo
) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Each is cancelled and then nulled, so the holder keeps no reference to a stopped timer
        // or task.
        holder.autoScrollTimer?.cancel()
        holder.autoScrollTimer = null
        holder.autoScrollTask?.cancel()
        holder.autoScrollTask = null
    }

    // Auto-scroll restarts only for the selected deal without a blocker view.
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The position is read at start time, so it reflects the row's current binding, not its
        // position when the observer was created.
        if (adapter.selectedPosition == holder.bindingAdapterPosition &&
            info.restaurant_offer?.blocker_view == null
        ) {
            holder.startAutoScroll(info)
        } else {
            // Clears a timer left from an earlier selection, so unselected or blocked rows stay
            // still.
            holder.autoScrollTimer?.cancel()
            holder.autoScrollTimer = null
            holder.autoScrollTask?.cancel()
            holder.autoScrollTask = null
        }
    }
}
