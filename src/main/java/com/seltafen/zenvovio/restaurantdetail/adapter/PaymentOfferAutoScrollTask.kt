/*
 * Moves the payment carousel in a DealInfoAdapter.PaymentBannerViewHolder, inside
 * paymentOfferLayout, forward one page each time its Timer fires. run is called on the timer
 * thread. It checks that the fragment is attached, its activity is alive and the holder is the
 * adapter's currentPosition, then posts the scroll to the main-thread executor. If a check fails,
 * it cancels and clears the holder's shared timer and task, so a stale holder stops itself.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import java.util.TimerTask

class PaymentOfferAutoScrollTask constructor(
    private val adapter: DealInfoAdapter,
    private val holder: DealInfoAdapter.PaymentBannerViewHolder,
    private val info: NewDealInfo,
) : TimerTask() {

    override fun run() {
        if (adapter.fragment.isAdded && adapter.fragment.activity != null && (adapter.fragment.activity?.isFinishing == false) && adapter.currentPosition == holder.bindingAdapterPosition) {
            (adapter.fragment.activity?.application as ZenvoVio?)?.appExecuters?.mainThread()?.execute {
                scrollToNextOffer(holder, info, adapter)
            }
        } else {
            holder.autoScrollTimer?.cancel()
            holder.autoScrollTimer = null
            holder.autoScrollTask?.cancel()
            holder.autoScrollTask = null
        }
    }

    companion object {

        private fun scrollToNextOffer(
            holder: DealInfoAdapter.PaymentBannerViewHolder, info: NewDealInfo,
            adapter: DealInfoAdapter
        ) {
            val lm = holder.getBinding().paymentOfferLayout.recyclerViewPaymentOffer.layoutManager as LinearLayoutManager
            // Wraps after the last page: with 3 offers and page 2 fully visible, (2 + 1) % 3 = 0.
            // A result of -1 + 1 = 0 also happens when no page is fully visible. The `!!` throws
            // on a null list.
            val index = (lm.findFirstCompletelyVisibleItemPosition() + 1) % info.payment_offer_list!!.size
            if (index == 0) {
                // Going back to page 0 is a long jump. It uses the default smooth scroll and
                // resets the pager indicator.
                holder.getBinding().paymentOfferLayout.recyclerViewPaymentOffer.smoothScrollToPosition(index)
                holder.getBinding().paymentOfferLayout.pagerIndicator.resetState()
                holder.getBinding().paymentOfferLayout.pagerIndicator.requestLayout()
            } else {
                val smoothScroller = OfferSnapScroller(adapter.fragment.context)
                smoothScroller.targetPosition = index
                (lm).startSmoothScroll(smoothScroller)
            }
        }
    }
}
