/*
 * Updates carousel page state once a scroll settles. At SCROLL_STATE_IDLE it asks the
 * PagerSnapHelper which view is snapped. If that page differs from the adapter's shared
 * scrollPosition, it notifies PaymentOffersAdapter3, stores the new position and rewrites the
 * "n/total" counter.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.renlato.databinding.PagerIndicatorCardBinding

class OfferPageScrollListener(
    private val helper: PagerSnapHelper, private val manager: LinearLayoutManager,
    private val adapter: DealInfoAdapter, private val offersAdapter: PaymentOffersAdapter3?,
    private val binding: PagerIndicatorCardBinding, private val info: NewDealInfo,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val snappedView = helper.findSnapView(manager)
            // The index is null when nothing is snapped, for example when the list is empty.
            val index = snappedView?.let { manager.getPosition(it) }
            // Comparing with scrollPosition stops repeated idle events on the same page from
            // notifying again. For example, landing on index 2 of 5 shows "3/5" once.
            if (index != null && index != adapter.scrollPosition) {
                offersAdapter?.onPageSelected(index)
                adapter.scrollPosition = index
                binding.titleText.text = "${index + 1}/${info.payment_offer_list?.size}"
            }
        }
    }
}
