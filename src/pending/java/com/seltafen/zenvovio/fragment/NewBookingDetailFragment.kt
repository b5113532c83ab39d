package com.seltafen.zenvovio.fragment

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.w
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltafen.zenvovio.activity.TooltipPopup
import com.seltafen.zenvovio.adapter.CartCouponAdapter
import com.seltafen.zenvovio.adapter.NoteListAdapter
import com.seltafen.zenvovio.bottomdialogs.TncBottomSheet
import com.seltafen.zenvovio.listeners.VoucherDetailListener
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.model.CartDeal
import com.seltafen.zenvovio.model.DealInfo
import com.seltafen.zenvovio.restaurantdetail.adapter.PaymentOffersAdapter2
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.BookingDetailViewModel
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.BookingDetailFragmentBinding
import com.renlato.databinding.PagerIndicatorCardBinding
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class NewBookingDetailFragment() : BaseFragment(), w, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CommonDialogBottomSheet.ListListener {

    companion object {
        /**
         * Arguments are set right after creation, so the bundle is in place before the fragment is
         * attached.
         */
        fun newInstance(bundle: Bundle?) = NewBookingDetailFragment().also { it.arguments = bundle }
    }

    private var bookingDetail: BookingDetail? = null
    private var bookingId: String? = null
    private var imageList: ArrayList<String>? = null
    private var couponText: String? = null
    private var bookingSuccess: Boolean = false
    private var referralCode: String? = null
    private var progressDialog: Dialog? = null
    private var bottomMargin: Int = 0
    private var isRefreshing = false
    private var canUploadBills = false
    private var scrollTimer: Timer? = null
    private var bookingId2: String? = null
    private var callbacks: TooltipPopup? = null
    private var listener: VoucherDetailListener? = null
    private var isDataLoaded = false
    private lateinit var mBinding: BookingDetailFragmentBinding
    private var festiveThemeApplied = false
    private val viewModel: BookingDetailViewModel by activityViewModels { createViewModelFactory() }
    private var scrollIndex: Int = -1

    // Reloads the booking when the broadcast arrives while the fragment is attached
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isAdded && activity != null) {
                retry()
            }
        }
    }


    private fun setupPaymentOffers(
        paymentOffers: ArrayList<PaymentOffersItem>,
        binding: PagerIndicatorCardBinding
    ) {
        val offerClickListener = OfferClickListener()
        binding.titleText.text = getString(
            R.string.initial_counter_text, paymentOffers.size
        )

        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so clearing it lets this setup run again on a refresh.
        binding.recyclerView.onFlingListener = null
        binding.pagerIndicator.resetState()
        val adapter = PaymentOffersAdapter2(paymentOffers, offerClickListener).apply {
            setCompact(true)
        }
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Add snap helper
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(
            CounterScrollListener(snapHelper, layoutManager, this, adapter, binding, paymentOffers)
        )

        // Set up the pager indicator
        binding.pagerIndicator.setViewPager(binding.recyclerView, snapHelper)

        // If the lifecycle is already started when this observer is added, onStart is dispatched
        // right away, so auto-scroll begins on the first bind too.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                startAutoScroll(paymentOffers.size)
            }

            // A cancelled Timer cannot schedule again, so both references are nulled and onStart
            // builds fresh ones.
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                scrollTimer?.cancel()
                scrollTimer = null
                scrollTask?.cancel()
                scrollTask = null
            }
        })
    }


    private fun bindDealDetails(
        dealDetail: BookingDetail.DealDetailInfo,
        freeCakeInfo: DealInfo.FreeCakeInfo?
    ) {

        val binding = mBinding.contentLayout

        if (StringUtils.isValid(dealDetail.title)) binding.termsText.text = dealDetail.title
        else {
            binding.bottomSpacer.isVisible = false
            binding.noteText.isVisible = false
        }

        if (StringUtils.isValid(dealDetail.complimentary_offer)) {
            binding.originalPriceText.isVisible = true
            binding.originalPriceText.text = dealDetail.complimentary_offer
        }

        val icon = dealDetail.dealTags?.firstOrNull()?.image

        if (StringUtils.isValid(icon)) {
            binding.closeIcon.isVisible = true
            Glide.with(requireContext()).load(dealDetail.dealTag).h().into(binding.closeIcon)
        }

        if (StringUtils.isValid(dealDetail.eligibility)) {
            binding.priceText.isVisible = true
            binding.priceText.text = dealDetail.eligibility
        }

        // A default deal that carries payment offers hides the detail rows. The offers card below
        // is still shown.
        if (dealDetail.isDefaultDeal == true && dealDetail.paymentOffers != null) {
            hideDetailRows()
        }

        when {
            dealDetail.paymentOffers != null -> {
                binding.includedLayout.root.isVisible = true
                binding.ctaText.isVisible = true
                setupPaymentOffers(
                    dealDetail.paymentOffers!!,
                    binding.includedLayout,
                )
            }

            else -> {
                binding.bottomSpacer.isVisible = false
                binding.ctaText.isVisible = false
                binding.includedLayout.root.isVisible = false
            }
        }

        // The cake block is shown only when avail is true. Each line inside hides itself when its
        // text or icon is empty.
        if (freeCakeInfo != null && freeCakeInfo.avail) {
            binding.group.isVisible = true
            if (!StringUtils.isNullOrEmpty(
                    freeCakeInfo.text
                )
            ) {
                binding.titleText.isVisible = true
                binding.titleText.text = freeCakeInfo.text
            } else {
                binding.titleText.isVisible = false
            }
            if (!StringUtils.isNullOrEmpty(
                    freeCakeInfo.subText
                )
            ) {
                binding.subtitleText.isVisible = true
                binding.subtitleText.text = freeCakeInfo.subText
            } else {
                binding.subtitleText.isVisible = false
            }

            // The context check keeps requireContext from throwing when the fragment is detached.
            if (!StringUtils.isNullOrEmpty(
                    freeCakeInfo.icon
                ) && context != null
            ) {
                binding.logoImage.isVisible = true
                Glide.with(requireContext()).load(freeCakeInfo.icon).j(R.drawable.placeholder)
                    .g0(R.drawable.placeholder).h().into(binding.logoImage)
            } else {
                binding.logoImage.isVisible = false
            }

            binding.checkBox.isVisible = false
        }

        if (dealDetail.eazypointsData != null) {
            val width = AppUtils.getDisplayMetrics2().widthPixels
            // The separator takes 0.86 × 0.8 = 0.688 of the screen width, e.g. 1080 px gives 743
            // px.
            binding.separatorView.layoutParams.width = (width * 0.86 * 0.8f).toInt()
            binding.headerText.isVisible = false

            if (StringUtils.isValid(dealDetail.eazypointsData?.text)) {
                binding.secondaryGroup.isVisible = true
                binding.actionText.text =
                    dealDetail.eazypointsData?.text?.let {
                        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }

                Glide.with(binding.infoIcon.context)
                    .load(dealDetail.eazypointsData?.icon)
                    .j(R.drawable.ic_eazypoint_coin)
                    .into(binding.infoIcon)
            } else {
                binding.secondaryGroup.isVisible = false
            }
        }
    }

    private fun setupTncList(tncList: ArrayList<String>) {

        val binding = mBinding.headerBinding

        val itemList = when {
            // Inline only the first three terms. With more than three, the title opens the full
            // list in a bottom sheet.
            tncList.size > 3 -> tncList.subList(0, 3)
            else -> tncList
        }

        val adapter = NoteListAdapter(
            noteList = itemList,
            emojiNeeded = false
        )

        binding.contentLayout.isVisible = true
        binding.itemsList.isVisible = true
        binding.iconImage.isVisible = false
        binding.itemsList.adapter = adapter

        // The bundle is built once with the full list and captured by the click listener.
        if (tncList.size > 3) {
            binding.titleText.isVisible = true
            Bundle().apply {
                putStringArrayList(
                    "tnc",
                    tncList
                )
            }.let {
                binding.titleText.setOnClickListener { _ ->
                    // Skip when the sheet is already showing
                    val tncSheet = childFragmentManager.findFragmentByTag("tnc")
                    if (tncSheet != null && tncSheet.isVisible) return@setOnClickListener
                    TncBottomSheet.newInstance(it).show(childFragmentManager, "tnc")
                }
            }
        }
    }

    private fun setupCoupons(coupons: ArrayList<CartDeal>, couponCode: String) {
        mBinding.errorView.root.isVisible = true
        mBinding.errorView.titleText.text = getString(R.string.coupons)
        val adapter = CartCouponAdapter(couponCode)
        val radius = DimensionUtils.dpToPx(15f, context)
        // Adding the spacing only when none exists stops the gaps growing each time the coupons
        // are rebound.
        if (mBinding.errorView.recyclerView.itemDecorationCount == 0) {
            mBinding.errorView.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    0,
                    radius, 0, 0
                )
            )
        }

        mBinding.errorView.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.errorView.recyclerView.adapter = adapter
        adapter.setCartDeals(coupons)
    }

    private fun toggleTooltip(
        view: View?,
        extras: Bundle?
    ) {
        // Each show creates a new popup, and the next call dismisses it if it is still showing.
        if (callbacks?.isShowing == true) {
            callbacks?.dismiss()
        } else {
            callbacks = TooltipPopup(requireContext())
            callbacks?.show(view, extras)
        }
    }

    private fun trackCallClick() {
        // No event is sent until the booking has loaded.
        if (bookingDetail == null) return
        val params = HashMap<String, Any?>()
        if (bookingDetail?.restaurant != null) {
            params["Restaurant ID"] = bookingDetail?.restaurant?.action_url
            params["Restaurant Name"] = bookingDetail?.restaurant?.name
        }
        params["Type"] = if (SharedPref.isPrime()) "Prime Concierge" else "Concierge"
        // A null id is sent as the text "null", because toString is called on a nullable value.
        params["Booking ID"] = bookingDetail?.id.toString()
        params["Source"] = getString(R.string.source_booking_details)
        TrackingUtils.Builder().setContext(activity).track2(
            getString(R.string.event_call_btn_clicked), params
        )
    }

    private fun trackCancellation(bookingDetail: BookingDetail?) {

        if (bookingDetail == null) return

        val params = HashMap<String, Any?>()

        params["Booking ID"] = bookingDetail.id.toString()
        params["Booking Amount"] = bookingDetail.transaction?.bookingAmount?.toString()
        params["City ID"] = SharedPref.getCityCode()
        params["Location Name"] = SharedPref.getLocationName()

        if (bookingDetail.deals != null) {
            params["Booking Type"] =
                if (bookingDetail.deals?.prepaid != null && bookingDetail.deals?.prepaid == true) "Prepaid" else "General"
            params["Deal ID"] = bookingDetail.deals?.id.toString()
            params["Deal Name"] = bookingDetail.deals?.title
            params["Deal Tag"] = when {
                // Order matters: a prepaid coupon reports "Qsr" even when the deal is also
                // prepaid.
                bookingDetail.prepaidCoupon != null -> "Qsr"
                bookingDetail.deals?.prepaid == true -> "EazySave"
                bookingDetail.deals?.coverCharge != null -> bookingDetail.deals?.coverCharge?.type
                else -> "Normal"
            }
            params["Deal Type"] = when {
                bookingDetail.deals?.primeDeal != null -> "Prime"
                bookingDetail.deals?.prepaid == true -> "Prepaid"
                else -> "Normal"
            }
        }

        try {
            if (bookingDetail.dateEpoch != null) {
                // Locale.US keeps the fixed pattern parsing the same on any device locale. A parse
                // failure is only logged, and the date key is left out.
                params["Dining Date|Time"] = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.US
                ).parse(bookingDetail.dateEpoch!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        params["Restaurant Name"] = bookingDetail.restaurant?.name
        params["Restaurant ID"] = bookingDetail.restaurant?.action_url
        params["Cancelled By"] = "User"
        // bookingId is sent as the cancel reason and cleared after tracking, so a later event does
        // not reuse it.
        params["Cancel Reason"] = bookingId

        if (StringUtils.isValid(bookingDetail.restaurant?.restaurant_subtype)) {
            params["Restaurant Subtype"] = bookingDetail.restaurant?.restaurant_subtype
        }

        params["Source"] = "Booking Details"

        TrackingUtils.Builder().setContext(activity).enrichAndTrack(
            params, getString(R.string.event_booking_cancelled), true
        )
        bookingId = null
    }


    class OfferClickListener : PaymentOfferClickListener {

        override fun onCtaClick(offer: PaymentOffersItem) {
        }

        override fun onItemClick(offer: PaymentOffersItem, position: Int) {

        }
    }

    class CounterScrollListener(
        private val pagerSnapHelper: PagerSnapHelper,
        private val layoutManager: LinearLayoutManager,
        private val fragment: NewBookingDetailFragment,
        private val adapter: PaymentOffersAdapter2,
        private val binding: PagerIndicatorCardBinding,
        private val offers: ArrayList<PaymentOffersItem>
    ) : RecyclerView.OnScrollListener() {

        private var lastPosition = -1

        override fun onScrolled(
            recyclerView: RecyclerView, dx: Int, dy: Int
        ) {

            // Nothing is snapped yet during layout or between items, so there is no position to
            // report.
            val snappedView = pagerSnapHelper.findSnapView(layoutManager) ?: return
            val currentPosition =
                layoutManager.getPosition(snappedView)

            // lastPosition starts at -1, so the first snapped item always sets the counter; later
            // the text only changes when the snapped item changes.
            if (currentPosition != lastPosition) {
                lastPosition = currentPosition

                val offersSize = offers.size
                // The modulo keeps the counter within the list size, e.g. position 7 with 5 offers
                // shows "3 of 5". With no offers it falls back to 0 instead of dividing by zero.
                val circularPosition =
                    if (offersSize > 0) currentPosition % offersSize else 0

                binding.titleText.text = fragment.getString(
                    R.string.scroll_indicator_text, circularPosition + 1, offersSize
                )
            }

            val screenCenterX = recyclerView.width / 2f

            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i) ?: continue

                val childCenterX =
                    (child.left + child.right) / 2f

                // Distance is in pixels, capped at 1.5.
                val distance =
                    abs(screenCenterX - childCenterX)
                        .coerceAtMost(1.5f)

                // A centred child gets 1.4. A child 0.3 px off centre gets 1.1, and anything 0.4
                // px or more off centre stays at 1.0.
                val scale = (1.4f - (distance)).coerceIn(1f, 2.5f)

                child.scaleX = scale
                child.scaleY = scale
            }
        }
    }

    private var scrollTask: TimerTask? = null

}
