package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.renlato.databinding.PagerIndicatorCardBinding
import com.renlato.databinding.RestaurantsDealItemBinding

class DealInfoAdapter {

    /**
     * Keeps the page indicator text and the payment offer adapter's selected index in step with
     * the page the snap helper has settled on.
     */
    class OfferScrollListener(
        private val snapHelper: PagerSnapHelper,
        private val layoutManager: LinearLayoutManager,
        private val adapter: DealInfoAdapter,
        private val paymentOffersAdapter: PaymentOffersAdapter2?,
        private val binding: PagerIndicatorCardBinding,
        private val data: NewDealInfo
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Null when no child is snapped, such as before layout, and then nothing is updated.
            val snapView = snapHelper.findSnapView(layoutManager)
            val pos = snapView?.let { layoutManager.getPosition(it) }
            pos?.let { pos ->
                if (pos != adapter.getScrollPosition()) {
                    paymentOffersAdapter?.selectedIndex = pos
                    adapter.setScrollPosition(pos)
                    binding.titleText.text =
                        "${pos + 1}/${data.payment_offer_list?.size}"
                }
            }
        }
    }

    class PreDrawScrollListener(
        private val binding: RestaurantsDealItemBinding,
        private val adapter: DealInfoAdapter
    ) :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removes itself first so the text autosizing runs only once, on the first pre-draw.
            // Returning true lets that frame draw.
            binding.tableDivider.viewTreeObserver.removeOnPreDrawListener(this)
            adapter.autoSizeTextOf(binding)
            return true
        }

    }
}
