/*
 * Fills the deal-detail header of a checkout fragment from one selected booking deal and switches
 * between a restaurant-offer-only layout, a payment-offer layout and a combined layout. bindDeal
 * is the only public method: it sorts the deal into one of these cases, then calls the private
 * binders for price, offer text, tag, coupon hint, points and payment offers, and shows or hides
 * whole sections. Payment offers appear as a horizontal snapping carousel. A scroll listener keeps
 * its "n/N" counter in step with the snapped page. A Timer advances the carousel every three
 * seconds while the fragment's view lifecycle is started. The timer, task, scroll listener and
 * lifecycle observer are kept in fields, and each rebind replaces them so they do not pile up.
 */
package com.seltafen.zenvovio.summary.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.bottomdialogs.CheckoutFragment
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.Tag
import com.seltafen.zenvovio.restaurantdetail.adapter.PaymentOffersAdapter2
import com.seltafen.zenvovio.restaurantdetail.adapter.PaymentOffersAdapter3
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.DrawableFactory
import com.seltafen.zenvovio.view.TypefacedSpan
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.DealDetailBinding
import com.renlato.databinding.PagerIndicatorCardBinding
import java.util.Timer
import java.util.TimerTask

/**
 * Keeps no deal data of its own, so the views hold whatever the last bindDeal call left. The
 * currency string is put straight in front of every price it renders.
 */
class DealSummaryBinder(
    val fragment: CheckoutFragment,
    val binding: DealDetailBinding,
    private val currency: String?
) {

    /**
     * The timer and its task are always created, cancelled and cleared as a pair: before each
     * restart, in onStop, and from inside the task once the fragment is gone.
     */
    private var scrollTimer: Timer? = null
    private var scrollTask: TimerTask? = null
    /**
     * Kept only so the next bind can remove this listener before adding a new one.
     */
    private var pageScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Kept for the same reason as the scroll listener: each bind removes the earlier observer, so
     * only one auto-scroll owner is registered.
     */
    private var autoScrollObserver: DefaultLifecycleObserver? = null
    /**
     * Index of the page last seen snapped. It starts at -1, so the first snapped view always
     * counts as a change and updates the counter.
     */
    private var currentPosition = -1

    // ------------------------------------------------------------------------
    // MAIN ENTRY
    // ------------------------------------------------------------------------

    fun bindDeal(selectedData: BookingSelectedData) {

        // A booking with no selected deal returns at once and leaves every view as it was.
        val deal = selectedData.selectedDealNew ?: return
        val includedLayout = binding.headerBinding

        includedLayout.footerLayout.visibility = View.VISIBLE

        // The stroke value is the top divider's corner radius on API 29 and above (0 when that
        // view has no drawable), and the dp_15 dimension on older versions. It shapes the start
        // divider.
        val background = includedLayout.dividerTop.background as GradientDrawable?
        val stroke = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            background?.cornerRadius ?: 0f
        } else {
            fragment.resources.getDimension(R.dimen.dp_15)
        }

        includedLayout.dividerStart.background =
            DrawableFactory.createRoundedShape(fragment.requireContext(), stroke)

        includedLayout.includedLayout.paymentCard.visibility = View.VISIBLE

        // Restaurant-only needs a restaurant offer and no payment offer. Payment mode needs a
        // payment offer plus either no restaurant offer or a default restaurant deal. The two
        // tests can never both be true. Example: a payment offer with a non-default restaurant
        // offer fails both and falls to the combined branch, and so does a deal with neither
        // offer.
        val isRestaurantOffer = (deal.restaurant_offer != null
                && deal.payment_offer == null)

        val isPaymentOffer = deal.payment_offer != null && (deal.restaurant_offer == null
                || deal.restaurant_offer?.is_default_deal == true)

        when {
            isRestaurantOffer -> {
                bindDealPrice(deal)
                bindRestaurantOffer(deal)
                hidePaymentSection()
            }

            // hideDealViews runs after bindPaymentOffers, so it overrides the divider visibility
            // that binder set.
            isPaymentOffer -> {
                bindPaymentOffers(deal)
                bindEazyPoints(deal)
                hideDealViews()
                showPaymentSection()
            }

            else -> {
                // Combined case: both sections are bound. The coupon hint is evaluated only on
                // this path.
                includedLayout.restaurantTitle.visibility = View.VISIBLE
                bindCouponVisibility(deal)
                bindDealPrice(deal)
                bindRestaurantOffer(deal)
                bindPaymentOffers(deal)
            }
        }
    }

    // ------------------------------------------------------------------------
    // PAYMENT OFFERS
    // ------------------------------------------------------------------------

    private fun bindPaymentOffers(deal: NewDealInfo) {

        // Header visibility is set before the null-list check, so the title shows even when there
        // are no offers to page through.
        val includedLayout = binding.headerBinding

        includedLayout.paymentTitle.visibility = View.VISIBLE
        includedLayout.paymentViewAll.visibility = View.GONE

        // The divider separates the two sections, so it shows only when a restaurant offer is also
        // present.
        includedLayout.viewDivider.visibility =
            if (deal.restaurant_offer == null) View.GONE else View.VISIBLE

        // Without an offer list the carousel, scroll listener and auto-scroll observer are not set
        // up at all.
        if (deal.payment_offer_list == null) return

        val clickListener = PaymentOfferClickListener()

        val layout = includedLayout.includedLayout
        // The counter starts on the first page, e.g. "1/4" for four offers.
        layout.titleText.text = "1/" + deal.payment_offer_list?.size

        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has a fling
        // listener, so the listener from a previous bind is cleared first.
        layout.recyclerViewPaymentOffer.onFlingListener = null
        layout.pagerIndicator.resetState()

        // The adapter can only be null when the list is null, and that case has already returned.
        val adapter = deal.payment_offer_list?.let {
            PaymentOffersAdapter2(it, clickListener)
        }
        adapter?.isCompact = true

        val layoutManager = LinearLayoutManager(
            fragment.requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        layout.recyclerViewPaymentOffer.layoutManager = layoutManager
        layout.recyclerViewPaymentOffer.adapter = adapter

        val snap = PagerSnapHelper()
        snap.attachToRecyclerView(layout.recyclerViewPaymentOffer)

        // Removing the previous listener stops two listeners on a rebind from both writing the
        // counter.
        pageScrollListener?.let { layout.recyclerViewPaymentOffer.removeOnScrollListener(it) }
        layout.recyclerViewPaymentOffer.addOnScrollListener(
            PaymentPageScrollListener(
                snap, layoutManager,
                this@DealSummaryBinder,
                adapter,
                layout,
                deal
            ).also { pageScrollListener = it }
        )

        // The indicator follows the same RecyclerView and snap helper as the counter, so both
        // track the same page.
        layout.pagerIndicator.setViewPager(layout.recyclerViewPaymentOffer, snap)

        // Adding an observer to a lifecycle that is already started delivers onStart right away,
        // so auto-scroll begins at once when the view is visible.
        autoScrollObserver?.let { fragment.viewLifecycleOwner.lifecycle.removeObserver(it) }
        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // The list was non-null when this observer was created, and the count is read
                // again on every start.
                startAutoScroll(deal.payment_offer_list!!.size)
            }

            // Stops ticking while the view is not visible. The next onStart builds a fresh timer.
            override fun onStop(owner: LifecycleOwner) {
                scrollTimer?.cancel()
                scrollTimer = null
                scrollTask?.cancel()
                scrollTask = null
            }
        }
        autoScrollObserver = observer
        fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
    }

    /**
     * Turns scroll events into page changes: it marks the adapter's selected item and rewrites the
     * counter, but only when the snapped page differs from currentPosition.
     */
    private class PaymentPageScrollListener(
        private val helper: PagerSnapHelper,
        private val manager: LinearLayoutManager,
        private val binder: DealSummaryBinder,
        private val adapter: PaymentOffersAdapter2?,
        private val includedLayout: PagerIndicatorCardBinding,
        private val deal: NewDealInfo
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // No snap view, for example an empty adapter, means nothing is updated for this event.
            helper.findSnapView(manager)?.let {
                val pos = manager.getPosition(it)
                if (pos != binder.currentPosition) {
                    adapter?.selectedIndex = pos
                    binder.currentPosition = pos
                    // Example: snapping to position 2 of 5 offers shows "3/5".
                    includedLayout.titleText.text =
                        "${pos + 1}/${deal.payment_offer_list?.size}"
                }
            }
        }
    }

    /**
     * Snap preference 0 is SNAP_TO_ANY. The speed is ten times slower than the default 25 ms per
     * inch. At 480 dpi a pixel takes about 0.52 ms, so a 1000 px page glides for about 520 ms.
     */
    private class SlowSmoothScroller(context: Context?) :
        LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference() = 0
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 250f / displayMetrics.densityDpi
    }

    /**
     * Tapping an offer in this carousel has no effect. The handler body is empty.
     */
    private class PaymentOfferClickListener :
        PaymentOffersAdapter3.OnPaymentOfferClickListener {
        override fun onPaymentOfferClick(item: PaymentOffersItem) {}
    }

    private fun startAutoScroll(count: Int) {

        // The layout manager must already be the linear one installed by bindPaymentOffers.
        // Otherwise no timer is created.
        val manager = binding.headerBinding.includedLayout.recyclerViewPaymentOffer.layoutManager

        // An empty list has nothing to cycle through
        if (manager !is LinearLayoutManager || count <= 0) return

        // Any earlier timer is cancelled so that only one schedule advances the carousel.
        scrollTimer?.cancel()
        scrollTimer = null
        scrollTask?.cancel()
        scrollTask = null

        scrollTimer = Timer()

        // TimerTask.run executes on the Timer's background thread, which is why the view work is
        // posted to the app's main-thread executor.
        scrollTask = object : TimerTask() {
            override fun run() {
                // Once the fragment is detached or its activity is finishing, the task cancels its
                // own timer instead of touching views.
                if (fragment.isAdded &&
                    fragment.activity?.isFinishing == false
                ) {

                    val app = fragment.activity?.application as ZenvoVio?
                    app?.appExecuters?.mainThread()?.execute {

                        val layoutManager = binding.headerBinding.includedLayout
                            .recyclerViewPaymentOffer.layoutManager as LinearLayoutManager
                        // Wraps to the first page after the last. Example: with count 3 and page 2
                        // visible, next is (2 + 1) % 3 = 0.
                        val next = (layoutManager.findFirstVisibleItemPosition() + 1) % count

                        // Going back to the start jumps without animation and resets the
                        // indicator, so it does not slide backwards across every page.
                        if (next == 0) {
                            binding.headerBinding.includedLayout.recyclerViewPaymentOffer.scrollToPosition(
                                next
                            )
                            binding.headerBinding.includedLayout.pagerIndicator.resetState()
                            binding.headerBinding.includedLayout.pagerIndicator.requestLayout()
                        } else {
                            // A fresh scroller is built per tick because a smooth scroller
                            // instance serves only one scroll.
                            val scroller =
                                SlowSmoothScroller(fragment.context)
                            scroller.targetPosition = next
                            layoutManager.startSmoothScroll(scroller)
                        }
                    }

                } else {
                    scrollTimer?.cancel()
                    scrollTimer = null
                    scrollTask?.cancel()
                    scrollTask = null
                }
            }
        }

        // The first advance comes 3000 ms after scheduling, then one every 3000 ms.
        scrollTimer?.schedule(scrollTask, 3000, 3000)
    }

    // ------------------------------------------------------------------------
    // EAZYPOINTS
    // ------------------------------------------------------------------------

    private fun bindEazyPoints(deal: NewDealInfo) {

        // Points data comes only from the restaurant offer. When it is missing, both the points
        // row and the header text are hidden.
        val data = deal.restaurant_offer?.eazypoints_data
        val includedLayout = binding.headerBinding

        if (data == null) {
            includedLayout.secondaryGroup.visibility = View.GONE
            includedLayout.headerText.visibility = View.GONE
            return
        }

        // The separator width is 0.86 × 0.8 = 0.688 of the screen width, e.g. 1080 px gives 743
        // px.
        includedLayout.separatorView.layoutParams.width =
            (AppUtils.getDisplayMetrics().widthPixels * 0.86 * 0.8f).toInt()

        // The header text stays hidden whether or not the points row is shown.
        includedLayout.headerText.visibility = View.GONE

        if (StringUtils.hasText(data.text)) {

            includedLayout.secondaryGroup.visibility = View.VISIBLE

            // The points text is parsed as HTML, so markup in it renders as styling.
            includedLayout.actionText.text =
                data.text?.let { HtmlCompat.fromHtml(it, 0) }

            // The coin drawable shows until the remote icon loads.
            Glide.with(includedLayout.infoIcon.context)
                .load(data.icon)
                .placeholder(R.drawable.ic_eazypoint_coin)
                .into(includedLayout.infoIcon)
        } else {
            includedLayout.secondaryGroup.visibility = View.GONE
        }
    }

    // ------------------------------------------------------------------------
    // DEAL PRICE
    // ------------------------------------------------------------------------

    private fun bindDealPrice(deal: NewDealInfo) {

        // Four cases are tried in order and the first match returns: struck-through original plus
        // discounted price, a single price or "Free", a payeazy deal with no price, and finally
        // nothing.
        val includedLayout = binding.headerBinding

        // 1. Original + discounted price
        if ((deal.restaurant_offer?.price?.actual_price ?: 0).toDouble() > 0.0
            && (deal.restaurant_offer?.price?.price ?: 0).toDouble() > 0.0
            && deal.restaurant_offer?.price?.price != deal.restaurant_offer?.price?.actual_price
        ) {

            // Reached only when the actual price and the price are both above zero and differ. A
            // missing value counts as 0 and fails this test.
            includedLayout.ctaDivider.visibility = View.VISIBLE
            includedLayout.dealPrice.visibility = View.VISIBLE

            if (StringUtils.hasText(deal.restaurant_offer?.price?.prefix)) {
                includedLayout.pricePrefix.text = deal.restaurant_offer?.price?.prefix
                includedLayout.pricePrefix.visibility = View.VISIBLE
            } else {
                includedLayout.pricePrefix.visibility = View.GONE
            }

            val subtext =
                if (StringUtils.hasText(deal.restaurant_offer?.price?.sub_text)) {
                    deal.restaurant_offer?.price?.sub_text ?: ""
                } else ""

            // Both prices are cut to whole numbers with toInt, so 499.9 shows as 499.
            val actual = deal.restaurant_offer?.price?.actual_price?.toInt().toString()
            val discounted =
                currency + deal.restaurant_offer?.price?.price!!.toInt() + subtext

            // Example: currency "$", actual 500.0, price 350.0, sub_text "/person" gives "$500
            // $350/person". The struck span covers the first 1 + 3 = 4 characters, "$500".
            val spannable =
                SpannableString(HtmlCompat.fromHtml("$currency$actual $discounted", 0))

            spannable.setSpan(
                StrikethroughSpan(),
                0,
                (currency?.length ?: 1) + actual.length,
                0
            )

            // The same range as the strikethrough gets the regular Roboto face, so the old price
            // looks lighter than the new one.
            spannable.setSpan(
                TypefacedSpan(
                    ResourcesCompat.getFont(
                        fragment.requireContext(),
                        R.font.roboto_regular
                    )
                ),
                0,
                (currency?.length ?: 1) + actual.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            includedLayout.dealPrice.text = spannable
            return
        }

        // 2. Free / discounted single price
        if (deal.restaurant_offer?.price?.price != null &&
            deal.restaurant_offer?.price!!.price!! >= 0.0
        ) {

            // Reached when case 1 fails but a non-negative price exists, e.g. the actual price is
            // missing or equals the price.
            includedLayout.ctaDivider.visibility = View.VISIBLE
            includedLayout.dealPrice.visibility = View.VISIBLE

            // Example: price 0.0 shows "Free", while 199.5 shows the currency, "199" and any sub
            // text. No strikethrough is applied here.
            if (deal.restaurant_offer?.price!!.price != 0.0) {

                if (StringUtils.hasText(deal.restaurant_offer?.price?.prefix)) {
                    includedLayout.pricePrefix.text = deal.restaurant_offer?.price?.prefix
                    includedLayout.pricePrefix.visibility = View.VISIBLE
                } else {
                    includedLayout.pricePrefix.visibility = View.GONE
                }

                val subtext =
                    if (StringUtils.hasText(deal.restaurant_offer?.price?.sub_text)) {
                        deal.restaurant_offer?.price?.sub_text ?: ""
                    } else ""

                // The prefix is left as the non-free branch set it, so a "Free" result keeps
                // whatever prefix state was already on screen.
                includedLayout.dealPrice.text =
                    currency + deal.restaurant_offer?.price?.price?.toInt() + subtext

            } else {
                includedLayout.dealPrice.text = "Free"
            }
            return
        }

        // 3. Payeazy mode
        if (deal.is_payeazy_deal) {
            // Reached only when the price is missing or negative. Payeazy deals then hide all
            // three price views.
            includedLayout.dealPrice.visibility = View.GONE
            includedLayout.ctaDivider.visibility = View.GONE
            includedLayout.pricePrefix.visibility = View.GONE
            return
        }

        // 4. Empty state
        includedLayout.ctaDivider.visibility = View.GONE
        includedLayout.dealPrice.visibility = View.GONE
        includedLayout.pricePrefix.visibility = View.GONE
    }

    // ------------------------------------------------------------------------
    // RESTAURANT OFFER
    // ------------------------------------------------------------------------

    private fun bindRestaurantOffer(deal: NewDealInfo) {

        // Every field is optional. Each view is shown only when its text is non-empty, so a
        // missing restaurant offer hides eligibility, tag and description.
        val includedLayout = binding.headerBinding

        if (StringUtils.hasText(deal.restaurant_offer?.eligibility)) {
            includedLayout.customerEligibilty.text = deal.restaurant_offer?.eligibility
            includedLayout.customerEligibilty.visibility = View.VISIBLE
        } else {
            includedLayout.customerEligibilty.visibility = View.GONE
        }

        bindTag(deal.restaurant_offer?.tag)

        if (StringUtils.hasText(deal.restaurant_offer?.title)) {
            includedLayout.dealTitle.visibility = View.VISIBLE
            includedLayout.dealTitle.text =
                deal.restaurant_offer?.title?.let { HtmlCompat.fromHtml(it, 0) }
            // The section label is set only when a title exists. Otherwise it keeps its earlier
            // text.
            includedLayout.restaurantTitle.text =
                HtmlCompat.fromHtml("Restaurant Offer", 0)
        } else {
            // INVISIBLE rather than GONE keeps the title's space, so the surrounding views do not
            // shift.
            includedLayout.dealTitle.visibility = View.INVISIBLE
        }

        if (StringUtils.hasText(deal.restaurant_offer?.complimentary_offer)) {
            includedLayout.dealDesc.visibility = View.VISIBLE
            includedLayout.dealDesc.text =
                deal.restaurant_offer?.complimentary_offer
        } else {
            includedLayout.dealDesc.visibility = View.GONE
        }
    }

    // ------------------------------------------------------------------------
    // TAG
    // ------------------------------------------------------------------------

    private fun bindTag(tag: Tag?) {

        // An image tag takes priority over a text tag. When neither is present, all three tag
        // views are hidden.
        val includedLayout = binding.headerBinding

        when {
            StringUtils.hasText(tag?.image) -> {

                val builder = Glide.with(includedLayout.tagImage.context)
                    .load(tag?.image)
                    .centerCrop()

                builder.into(includedLayout.tagImage)

                includedLayout.tag.visibility = View.GONE
                includedLayout.tagImage.visibility = View.VISIBLE
                // The dummy view stays INVISIBLE, so it still takes up space next to the loaded
                // image.
                includedLayout.tagImageDummy.visibility = View.INVISIBLE
            }

            StringUtils.hasText(tag?.text) -> {

                includedLayout.tagImage.visibility = View.GONE
                includedLayout.tagImageDummy.visibility = View.GONE
                includedLayout.tag.visibility = View.VISIBLE

                includedLayout.tag.text = tag?.text

                // The colors are applied only when given. A tag without them keeps the color from
                // an earlier bind or from the layout.
                if (StringUtils.hasText(tag?.text_color)) {
                    includedLayout.tag.setTextColor(Utils.parseColor(tag?.text_color!!))
                }

                if (StringUtils.hasText(tag?.bg_color)) {
                    includedLayout.tag.background
                        .setTint(Utils.parseColor(tag?.bg_color!!))
                }
            }

            else -> {
                includedLayout.tagImage.visibility = View.GONE
                includedLayout.tagImageDummy.visibility = View.GONE
                includedLayout.tag.visibility = View.GONE
            }
        }
    }

    // ------------------------------------------------------------------------
    // COUPONS
    // ------------------------------------------------------------------------

    private fun bindCouponVisibility(deal: NewDealInfo) {

        val includedLayout = binding.headerBinding
        // The hint appears only for a QSR deal whose coupon maximum is exactly 0. A null maximum
        // or a non-QSR deal hides it.
        val max = if (deal.isQsr) deal.restaurant_offer?.coupon_availability?.max else null
        includedLayout.hintText.visibility =
            if (max == 0) View.VISIBLE else View.GONE
    }

    // ------------------------------------------------------------------------
    // HELPERS
    // ------------------------------------------------------------------------

    private fun showPaymentSection() {
        // This makes visible the payment title and card that hidePaymentSection turns off, and
        // keeps "view all" hidden in both helpers.
        binding.headerBinding.paymentTitle.visibility = View.VISIBLE
        binding.headerBinding.paymentViewAll.visibility = View.GONE
        binding.headerBinding.includedLayout.paymentCard.visibility = View.VISIBLE
    }

    private fun hidePaymentSection() {
        val includedLayout = binding.headerBinding
        // The divider is INVISIBLE rather than GONE, so its space remains when only the restaurant
        // offer is shown.
        includedLayout.viewDivider.visibility = View.INVISIBLE
        includedLayout.paymentTitle.visibility = View.GONE
        includedLayout.paymentViewAll.visibility = View.GONE
        includedLayout.includedLayout.paymentCard.visibility = View.GONE
        includedLayout.paymentTitle.visibility = View.GONE
    }

    private fun hideDealViews() {
        // Used only in payment mode, to hide every restaurant-offer view, including the ones
        // bindRestaurantOffer might have shown on an earlier bind.
        val includedLayout = binding.headerBinding
        includedLayout.viewDivider.visibility = View.GONE
        includedLayout.dealDesc.visibility = View.GONE
        includedLayout.pricePrefix.visibility = View.GONE
        includedLayout.dealPrice.visibility = View.GONE
        includedLayout.restaurantTitle.visibility = View.GONE
        includedLayout.dealTitle.visibility = View.GONE
        includedLayout.tag.visibility = View.GONE
        includedLayout.tagImage.visibility = View.GONE
        includedLayout.tagImageDummy.visibility = View.GONE
        includedLayout.customerEligibilty.visibility = View.GONE
    }
}
