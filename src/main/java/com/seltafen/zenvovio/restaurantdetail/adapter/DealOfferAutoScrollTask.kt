/*
 * Moves the payment-offer carousel in a DealInfoAdapter.OfferViewHolder forward one page each time
 * its Timer fires. run is called on the timer's background thread and checks that the fragment is
 * attached, its activity is alive and the holder is still at the adapter's currentPosition. If so,
 * it posts the scroll to the app's main-thread executor. If not, it cancels and clears the
 * holder's autoScrollTimer and autoScrollTask, which stops the cycle.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import java.util.TimerTask

class DealOfferAutoScrollTask constructor(
    private val adapter: DealInfoAdapter,
    private val holder: DealInfoAdapter.OfferViewHolder,
    private val info: NewDealInfo,
) : TimerTask() {
    override fun run() {
        if (adapter.fragment.isAdded && adapter.fragment.activity != null && (adapter.fragment.activity?.isFinishing == false) && adapter.currentPosition == holder.bindingAdapterPosition) {
            (adapter.fragment.activity?.application as ZenvoVio?)?.appExecuters?.mainThread()?.execute {
                scrollToNextOffer(holder, info, adapter)
            }
        } else {
            // Cancelling the Timer from inside its own task lets this run finish but blocks any
            // further runs.
            holder.autoScrollTimer?.cancel()
            holder.autoScrollTimer = null
            holder.autoScrollTask?.cancel()
            holder.autoScrollTask = null
        }
    }

    companion object {
        private fun scrollToNextOffer(
            holder: DealInfoAdapter.OfferViewHolder, info: NewDealInfo,
            adapter: DealInfoAdapter
        ) {
            val lm = holder.getBinding().includedFooter.recyclerViewPaymentOffer.layoutManager as LinearLayoutManager
            // The next page wraps around to the start: with 4 offers and page 3 fully visible, (3
            // + 1) % 4 = 0. When no page is fully visible the position is -1, which also gives 0.
            // An empty list throws on % 0.
            val index = (lm.findFirstCompletelyVisibleItemPosition() + 1) % info.payment_offer_list!!.size
            // Page 0 is reached with a plain smooth scroll. The pager indicator is then reset and
            // laid out again so it restarts from the first dot.
            if (index == 0) {
                holder.getBinding().includedFooter.recyclerViewPaymentOffer.smoothScrollToPosition(index)
                holder.getBinding().includedFooter.pagerIndicator.resetState()
                holder.getBinding().includedFooter.pagerIndicator.requestLayout()
            } else {
                // The slower snap scroller is only used for forward moves of one page.
                val smoothScroller = DealOfferSnapScroller(adapter.fragment.context)
                smoothScroller.targetPosition = index
                (lm).startSmoothScroll(smoothScroller)
            }
        }
    }
}
