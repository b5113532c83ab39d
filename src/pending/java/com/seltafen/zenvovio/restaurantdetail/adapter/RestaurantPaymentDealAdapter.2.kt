package com.seltafen.zenvovio.restaurantdetail.adapter

import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.renlato.databinding.DealPageBinding
import com.renlato.databinding.ItemRestaurantDealBinding

class RestaurantPaymentDealAdapter {

    class PreDrawListener(
        private val binding: ItemRestaurantDealBinding,
        private val adapter: RestaurantPaymentDealAdapter
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Removed first so the title fit runs once, not before every frame; returning true
            // lets this frame draw.
            binding.contentLayout.viewTreeObserver.removeOnPreDrawListener(this)
            adapter.fitTitleTextFor(binding)
            return true

        }
    }

    // Keeps the parent from intercepting touches meant for the inner list.
    class TouchInterceptor : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Runs on every event the list sees; returning false leaves the list to handle the
            // gesture itself.
            rv.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    class DealScrollListener(
        private val helper: PagerSnapHelper,
        private val manager: LinearLayoutManager,
        private val adapter: RestaurantPaymentDealAdapter,
        private val listener: PaymentOffersAdapter?,
        private val binding: DealPageBinding,
        private val info: NewDealInfo
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The snap view can be null, for example with no children laid out; then nothing
            // updates.
            val view = helper.findSnapView(manager)
            view?.let {
                val position = manager.getPosition(it)
                // Checking against selectedIndex fires the listener and rewrites the indicator
                // once per page change, not on every scroll frame. Position 2 of 5 offers shows
                // "3/5"; a null list shows "3/null".
                if (position != adapter.selectedIndex) {
                    listener?.onPageSelected(position)
                    adapter.selectedIndex = position
                    binding.pageIndicator.text= "${position + 1}/${info.payment_offer_list?.size}"
                }

            }
        }
    }

    class SnapScrollListener(
        private val helper: PagerSnapHelper,
        private val manager: LinearLayoutManager,
        private val adapter: RestaurantPaymentDealAdapter,
        private val pageListener: PaymentOffersPagerAdapter?,
        private val binding: DealPageBinding,
        private val info: NewDealInfo
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reports only once scrolling settles, so pages passed over mid-fling are never
            // reported.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val view = helper.findSnapView(manager)
                val position = view?.let { manager.getPosition(it) }
                position?.let {
                    if (position != adapter.selectedIndex) {
                        pageListener?.onPageSelected(position)
                        adapter.selectedIndex = position
                        binding.pageIndicator.text = "${position + 1}/${info.payment_offer_list?.size}"
                    }
                }
            }
        }

    }

    class DealPageScrollListener(
        private val helper: PagerSnapHelper,
        private val manager: LinearLayoutManager,
        private val adapter: RestaurantPaymentDealAdapter,
        private val listener: PaymentOffersAdapter?,
        private val binding: ItemRestaurantDealBinding,
        private val info: NewDealInfo
    ) : RecyclerView.OnScrollListener() {
        /**
         * Same per-page check as DealScrollListener, but the indicator lives inside the nested
         * dealPage binding.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val view = helper.findSnapView(manager)
            val position = view?.let { manager.getPosition(it) }
            position?.let {
                if (it != adapter.selectedIndex) {
                    listener?.onPageSelected(it)
                    adapter.selectedIndex = it
                    binding.dealPage.pageIndicator.text = "${position + 1}/${info.payment_offer_list?.size}"
                }
            }
        }
    }
}
