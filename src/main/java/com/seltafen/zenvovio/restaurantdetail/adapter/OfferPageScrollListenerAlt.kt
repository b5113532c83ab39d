/*
 * Tracks pages like OfferPageScrollListener, but from onScrolled, so the selection and counter
 * change mid-scroll as soon as the snap helper's nearest view changes. It sets
 * PaymentOffersAdapter2.selectedIndex rather than calling a page callback.
 */
package com.seltafen.zenvovio.restaurantdetail.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.renlato.databinding.RestaurantsDealItemBinding

class OfferPageScrollListenerAlt(
    private val helper: PagerSnapHelper, private val manager: LinearLayoutManager,
    private val adapter: DealInfoAdapter, private val offersAdapter: PaymentOffersAdapter2?,
    private val binding: RestaurantsDealItemBinding,
    private val info: NewDealInfo,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // This runs on every scroll frame. Only a real page change passes the scrollPosition
        // check.
        val snappedView = helper.findSnapView(manager)
        val index = snappedView?.let { manager.getPosition(it) }
        if (index != null && index != adapter.scrollPosition) {
            offersAdapter?.selectedIndex = index
            adapter.scrollPosition = index
            // If payment_offer_list is null, the total prints as "null".
            binding.includedFooter.titleText.text = "${index + 1}/${info.payment_offer_list?.size}"
        }
    }
}
