/*
 * Moves the payment-offer carousel in a DealInfoAdapter.DealViewHolder, inside includedFooter,
 * forward one page on each Timer tick. run checks on the timer thread that the fragment is
 * attached, its activity is alive and the holder is the adapter's currentPosition. It then posts
 * the scroll to the main-thread executor. If a check fails, it cancels and clears the holder's
 * autoScrollTimer and autoScrollTask, which ends the cycle.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import java.util.TimerTask

class SafeOfferAutoScrollTask constructor(
    private val adapter: DealInfoAdapter,
    private val holder: DealInfoAdapter.DealViewHolder,
    private val info: NewDealInfo,
) : TimerTask() {
    override fun run() {
        if (adapter.fragment.isAdded && adapter.fragment.activity != null && (adapter.fragment.activity?.isFinishing == false) && adapter.currentPosition == holder.bindingAdapterPosition) {
            (adapter.fragment.activity?.application as ZenvoVio?)?.appExecuters?.mainThread()?.execute {
                scrollToNextOffer(holder, info, adapter)
            }
        } else {
            // After Timer.cancel, later ticks don't run, but the current run still completes.
            holder.autoScrollTimer?.cancel()
            holder.autoScrollTimer = null
            holder.autoScrollTask?.cancel()
            holder.autoScrollTask = null
        }
    }

    companion object {
        private fun scrollToNextOffer(
            holder: DealInfoAdapter.DealViewHolder,
            info: NewDealInfo,
            adapter: DealInfoAdapter,
        ) {
            val lm = holder.getBinding().includedFooter.recyclerViewPaymentOffer.layoutManager as LinearLayoutManager
            // Example: 5 offers with page 4 fully visible gives (4 + 1) % 5 = 0, so the carousel
            // goes back to the start. No fully visible page gives -1 + 1 = 0.
            val index = (lm.findFirstCompletelyVisibleItemPosition() + 1) % info.payment_offer_list!!.size
            // Going back to page 0 uses the default smooth scroll and resets the pager indicator.
            if (index == 0) {
                holder.getBinding().includedFooter.recyclerViewPaymentOffer.smoothScrollToPosition(index)
                holder.getBinding().includedFooter.pagerIndicator.resetState()
                holder.getBinding().includedFooter.pagerIndicator.requestLayout()
            } else {
                // A detached fragment has no context. The forward move is then skipped for this
                // tick, since SafeOfferSnapScroller needs a non-null Context.
                val context = adapter.fragment.context ?: return
                val smoothScroller = SafeOfferSnapScroller(context)
                smoothScroller.targetPosition = index
                (lm).startSmoothScroll(smoothScroller)
            }
        }
    }
}
