/*
 * Shows one booking's detail screen inside BookingDetailActivity, either as the data-bound layout
 * or, for festive bookings, as a Compose screen. initViewModel starts the fetch from the
 * activity-scoped BookingDetailViewModel, and every observed LiveData result lands in onChanged,
 * which dispatches by response type. Booking details go to showBookingDetail and its bind helpers,
 * similar restaurants open the cancel sheet, and share or chat responses show a notice. Swipe, the
 * bus, the PayEazy result and the voucher listener all refresh through retry, which observes the
 * booking data again. Tracking helpers read the bound bookingDetail and the cancelReason field,
 * which a cancel click sets and the tracking helpers clear.
 */
package com.seltafen.zenvovio.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.renlato.R
import com.renlato.databinding.BookingDetailFragmentBinding
import com.renlato.databinding.LottieDetailBinding
import com.renlato.databinding.PagerIndicatorCardBinding
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.GenericActivity.AttachFragment
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.activity.TooltipPopup
import com.seltafen.zenvovio.adapter.CartCouponAdapter
import com.seltafen.zenvovio.adapter.NoteListAdapter
import com.seltafen.zenvovio.adapter.TransactionSavingsAdapter
import com.seltafen.zenvovio.bottomdialogs.CancelBookingBottomSheet
import com.seltafen.zenvovio.bottomdialogs.ModifyBookingBottomSheet
import com.seltafen.zenvovio.bottomdialogs.TncBottomSheet
import com.seltafen.zenvovio.bottomdialogs.VoucherTnCBottomSheet
import com.seltafen.zenvovio.chatsupport.response.ChatSupportResponse
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.listeners.VoucherDetailListener
import com.seltafen.zenvovio.database.entity.Contact
import com.seltafen.zenvovio.model.Additional
import com.seltafen.zenvovio.model.BookingDetail
import com.seltafen.zenvovio.model.BottomSheetData
import com.seltafen.zenvovio.model.BookingDetail.CartDeal
import com.seltafen.zenvovio.model.DealInfo
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.RestaurantOffers
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.response.MessageResponse2
import com.seltafen.zenvovio.restaurantdetail.adapter.PaymentOffersAdapter2
import com.seltafen.zenvovio.restaurantdetail.adapter.PaymentOffersAdapter3
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.HelpBottomSheet
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.PaymentOffersItem
import com.seltafen.zenvovio.restaurantdetail.response.ExploreSubItemsResponse2
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.FontUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.view.DrawableFactory
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.BookingDetailViewModel
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider
import com.squareup.otto.Subscribe
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * Argument key read by updateBookingStatus. initUi reads the same "actionUrl" key as a literal, so
 * the two must stay in step. In both places a value containing "coupons" marks a coupon purchase.
 */
private const val ARG_ACTION_URL = "actionUrl"

/**
 * Shows one booking's details and wires the header action area from the loaded BookingDetail;
 * voucher actions arrive through the listener built in createActionListener.
 * The fragment observes LiveData with type Any?, so one onChanged receives whatever the observed
 * calls emit, including the cancel-booking result.
 */
class NewBookingDetailFragment() : BaseFragment(), Observer<Any?>, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CommonDialogBottomSheet.ListListener {
    // ---- from piece 1

    companion object {
        /**
         * Arguments must be set before viewModel is first read, because its factory calls
         * requireArguments and that throws when no bundle is present. Passing null here leaves the
         * fragment without arguments.
         */
        fun newInstance(bundle: Bundle?) = NewBookingDetailFragment().also { it.arguments = bundle }
    }

    /**
     * Last successfully loaded booking, assigned in showBookingDetail. Click handlers, tracking,
     * sharing and the action area read it, and most of them skip their work while it is null.
     */
    private var bookingDetail: BookingDetail? = null
    /**
     * Null means no cancellation is in progress. The cancel click sets it to an empty string,
     * which makes the next successful load in showBookingDetail send cancellation tracking.
     * trackCancellation and trackBookingDetailVisited both reset it to null.
     */
    private var cancelReason: String? = null
    /**
     * Bill T&C images and, on the next field, the reward text, both copied from bookingBill in
     * showBookingDetail. openUploadBills forwards them to the upload screen.
     */
    private var imageList: ArrayList<Any>? = null
    private var couponText: String? = null
    /**
     * Set from the "booking-success" argument in initViewModel. It switches updateBookingStatus to
     * its post-booking wording and is bound to the layout's progress flag.
     */
    private var bookingSuccess: Boolean = false
    /**
     * Short share link produced in the background by shareReferralLink. Every share path and the
     * support menu item return early until it is non-null.
     */
    private var referralCode: String? = null
    /**
     * Progress dialog shown while a booking is shared with contacts. It is dismissed when a
     * MessageResponse2 or ChatSupportResponse reaches onChanged.
     */
    private var progressDialog: Dialog? = null
    /**
     * Bottom margin measured once by attachLayoutListener. The bottom-sheet close button restores
     * it on rootLayout2 and, while it is still 0, also hides the activity's content layout.
     */
    private var bottomMargin: Int = 0
    /**
     * Becomes true the first time onChanged opens upload bills for an ACTION_OPEN request, so
     * later refreshes do not open that screen again.
     */
    private var isRefreshing = false
    /**
     * Set once the booking has uploaded bills. The upload button then shows those images instead
     * of starting a new upload.
     */
    private var canUploadBills = false
    /**
     * Timer behind the payment-offer auto-scroll. startAutoScroll replaces it, and the lifecycle
     * observer from setupPaymentOffers cancels it on stop.
     */
    private var scrollTimer: Timer? = null
    private var bookingId2: String? = null
    /**
     * Current support tooltip. toggleTooltip creates a new popup on each opening and dismisses the
     * showing one on the next tap.
     */
    private var tooltipPopup: TooltipPopup? = null
    /**
     * Created by createActionListener inside setFestiveBooking. It stays null while the regular
     * layout is in use.
     */
    internal var listener: VoucherDetailListener? = null
    /**
     * initUi derives it from the arguments, and onChanged overwrites it from each response's
     * festiveMode. Together with festiveThemeApplied it routes loading and error states to the
     * view model instead of the layout.
     */
    private var isDataLoaded = false
    private lateinit var mBinding: BookingDetailFragmentBinding
    /**
     * Set once the Compose content has been installed, so setFestiveBooking runs at most once per
     * switch. onChanged uses it to switch back to the regular layout when a later response is not
     * festive.
     */
    private var festiveThemeApplied = false
    /**
     * Scoped to the activity, so the activity and its other fragments share this same instance.
     * The factory lambda runs only on first access, and it needs the arguments to be present at
     * that time.
     */
    internal val viewModel: BookingDetailViewModel by activityViewModels { createViewModelFactory(this) }
    internal var scrollIndex: Int = -1

    // Reloads the booking when the broadcast arrives while the fragment is attached
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isAdded && activity != null) {
                retry()
            }
        }
    }


    /**
     * Binds the payment-offer carousel: a horizontal list that snaps one item at a time, a counter
     * title, a pager indicator and a timed auto-scroll. Each call first detaches the scroll
     * listener and lifecycle observer left by an earlier call, so refreshing the booking does not
     * stack listeners or timers.
     */
    private fun setupPaymentOffers(
        paymentOffers: ArrayList<PaymentOffersItem>,
        binding: PagerIndicatorCardBinding
    ) {
        val offerClickListener = OfferClickListener()
        // The first counter text uses only the offer count. CounterScrollListener replaces it with
        // the current position once the list scrolls.
        binding.titleText.text = getString(
            R.string.initial_counter_text, paymentOffers.size
        )

        // PagerSnapHelper.attachToRecyclerView throws when the list already has a fling listener.
        // Clearing it here lets a second call attach a fresh snap helper.
        binding.recyclerViewPaymentOffer.onFlingListener = null
        binding.pagerIndicator.resetState()
        val adapter = PaymentOffersAdapter2(paymentOffers, offerClickListener).apply {
            isCompact = true
        }
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewPaymentOffer.layoutManager = layoutManager
        binding.recyclerViewPaymentOffer.adapter = adapter

        // Add snap helper
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerViewPaymentOffer)
        // Drops the listener from an earlier call, because its snap helper, adapter and offer list
        // no longer match this list.
        offersScrollListener?.let { binding.recyclerViewPaymentOffer.removeOnScrollListener(it) }
        val counterListener =
            CounterScrollListener(snapHelper, layoutManager, this, adapter, binding, paymentOffers)
        offersScrollListener = counterListener
        binding.recyclerViewPaymentOffer.addOnScrollListener(counterListener)

        // Set up the pager indicator
        binding.pagerIndicator.setViewPager(binding.recyclerViewPaymentOffer, snapHelper)

        // Removes the previous observer so that only one auto-scroll timer is driven by the
        // lifecycle.
        autoScrollObserver?.let { lifecycle.removeObserver(it) }
        val observer = object : DefaultLifecycleObserver {
            // Runs on every start. When the observer is added while the fragment is already
            // started, the lifecycle replays onStart at once, so auto-scroll begins right away.
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                startAutoScroll(paymentOffers.size)
            }

            // Stopping cancels both the timer and its task, so no scroll steps reach the list
            // while the fragment is not visible.
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                scrollTimer?.cancel()
                scrollTimer = null
                scrollTask?.cancel()
                scrollTask = null
            }
        }
        autoScrollObserver = observer
        lifecycle.addObserver(observer)
    }


    /**
     * Fills the deal card from the booking's deal, then the free-cake row, then the points row.
     * Most views are only made visible here and are not reset, so a section whose data is missing
     * keeps the visibility the layout already gives it.
     */
    private fun bindDealDetails(
        dealDetail: BookingDetail.DealDetailInfo,
        freeCakeInfo: DealInfo.FreeCakeInfo?
    ) {

        val binding = mBinding.contentLayout

        // Without a title, the divider and the restaurant title are hidden too, leaving the deal
        // card without a header row.
        if (StringUtils.isValid(dealDetail.title)) binding.dealTitle.text = dealDetail.title
        else {
            binding.viewDivider.isVisible = false
            binding.restaurantTitle.isVisible = false
        }

        if (StringUtils.isValid(dealDetail.complimentary_offer)) {
            binding.dealDesc.isVisible = true
            binding.dealDesc.text = dealDetail.complimentary_offer
        }

        // Only the first tag's image is used. An empty or absent tag list leaves icon null, and
        // the tag image is left untouched.
        val icon = dealDetail.dealTags?.firstOrNull()?.image

        if (StringUtils.isValid(icon)) {
            binding.tagImage.isVisible = true
            Glide.with(requireContext()).load(icon).centerCrop().into(binding.tagImage)
        }

        if (StringUtils.isValid(dealDetail.eligibility)) {
            binding.customerEligibilty.isVisible = true
            binding.customerEligibilty.text = dealDetail.eligibility
        }

        // A default deal that carries payment offers shows only the offers, so every detail row is
        // hidden first.
        if (dealDetail.isDefaultDeal == true && dealDetail.paymentOffers != null) {
            hideDetailRows()
        }

        when {
            // The carousel appears only when payment offers exist. Otherwise the payment title,
            // the carousel container and the divider are hidden.
            dealDetail.paymentOffers != null -> {
                binding.includedLayout.root.isVisible = true
                binding.paymentTitle.isVisible = true
                setupPaymentOffers(
                    dealDetail.paymentOffers!!,
                    binding.includedLayout,
                )
            }

            else -> {
                binding.viewDivider.isVisible = false
                binding.paymentTitle.isVisible = false
                binding.includedLayout.root.isVisible = false
            }
        }

        // The free-cake row appears only when avail is true. Each of its title, subtitle and icon
        // views is then shown or hidden according to its own data, and the checkbox in this row is
        // always hidden.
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

            // The icon also needs a context, because requireContext below throws when the fragment
            // is detached.
            if (!StringUtils.isNullOrEmpty(
                    freeCakeInfo.icon
                ) && context != null
            ) {
                binding.logoImage.isVisible = true
                Glide.with(requireContext()).load(freeCakeInfo.icon).placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder).centerCrop().into(binding.logoImage)
            } else {
                binding.logoImage.isVisible = false
            }

            binding.checkBox.isVisible = false
        }

        // The separator width is 86% of the screen width times 0.8. On a 1080 px wide screen that
        // is 1080 × 0.688 = 743.04, truncated to 743 px.
        if (dealDetail.eazypointsData != null) {
            val width = AppUtils.getDisplayMetrics().widthPixels
            binding.separatorView.layoutParams.width = (width * 0.86 * 0.8f).toInt()
            binding.headerText.isVisible = false

            if (StringUtils.isValid(dealDetail.eazypointsData?.text)) {
                binding.secondaryGroup.isVisible = true
                // The points text is HTML, so it is parsed before display. The coin drawable
                // serves as the placeholder while the icon loads.
                binding.actionText.text =
                    dealDetail.eazypointsData?.text?.let {
                        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }

                Glide.with(binding.infoIcon.context)
                    .load(dealDetail.eazypointsData?.icon)
                    .placeholder(R.drawable.ic_eazypoint_coin)
                    .into(binding.infoIcon)
            } else {
                binding.secondaryGroup.isVisible = false
            }
        }
    }

    /**
     * Shows at most three T&C lines inline. With more than three, the title becomes a link that
     * opens the full list in a bottom sheet. For five entries the list shows entries 0 to 2, and
     * tapping the title passes all five under the "tnc" key.
     */
    private fun setupTncList(tncList: ArrayList<String>) {

        val binding = mBinding.headerBinding

        val itemList = when {
            // subList returns a view of tncList, so the adapter reads the same backing list rather
            // than a copy.
            tncList.size > 3 -> tncList.subList(0, 3)
            else -> tncList
        }

        val adapter = NoteListAdapter(itemList, false)

        binding.contentLayout.isVisible = true
        binding.itemsList.isVisible = true
        binding.iconImage.isVisible = false
        binding.itemsList.adapter = adapter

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
                    // The "tnc" tag is the one the check above looks up, so both must match for
                    // the guard to work.
                    TncBottomSheet.newInstance(it).show(childFragmentManager, "tnc")
                }
            }
        }
    }

    /**
     * Shows the cart coupons in the error-view card. The second argument receives the currency
     * string that showBookingDetail computed.
     */
    private fun setupCoupons(coupons: ArrayList<CartDeal>, couponCode: String) {
        mBinding.errorView.root.isVisible = true
        mBinding.errorView.titleText.text = getString(R.string.coupons)
        val adapter = CartCouponAdapter(couponCode)
        val radius = DimensionUtils.dpToPx(15f, context)
        // The spacing decoration is added only once, so repeated loads do not widen the gaps. The
        // 15 dp value is passed as the second spacing argument.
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

    /**
     * A showing tooltip is dismissed. Otherwise a new popup is created and anchored to view with
     * the support extras.
     */
    private fun toggleTooltip(
        view: View,
        extras: Bundle?
    ) {
        if (tooltipPopup?.isShowing == true) {
            tooltipPopup?.dismiss()
        } else {
            tooltipPopup = TooltipPopup(requireContext())
            tooltipPopup?.show(view, extras)
        }
    }

    /**
     * Sends the call-button event for the current booking. Restaurant keys are added only when a
     * restaurant is present, and Type depends on whether the user is Prime.
     */
    private fun trackCallClick() {
        if (bookingDetail == null) return
        val params = HashMap<String, Any?>()
        if (bookingDetail?.restaurant != null) {
            params["Restaurant ID"] = bookingDetail?.restaurant?.action_url
            params["Restaurant Name"] = bookingDetail?.restaurant?.name
        }
        params["Type"] = if (SharedPref.isPrime()) "Prime Concierge" else "Concierge"
        params["Booking ID"] = bookingDetail?.id.toString()
        params["Source"] = getString(R.string.source_booking_details)
        TrackingUtils.Builder().setContext(activity).track(
            getString(R.string.event_call_btn_clicked), params
        )
    }

    /**
     * Sends the booking-cancelled event built from the freshly loaded booking. showBookingDetail
     * calls it whenever cancelReason is non-null.
     */
    private fun trackCancellation(bookingDetail: BookingDetail?) {

        if (bookingDetail == null) return

        val params = HashMap<String, Any?>()

        params["Booking ID"] = bookingDetail.id.toString()
        params["Booking Amount"] = bookingDetail.transaction?.bookingAmount?.toString()
        params["City ID"] = SharedPref.getCityCode()
        params["Location Name"] = SharedPref.getLocationName()

        // Deal keys are sent only for bookings that have a deal.
        if (bookingDetail.deals != null) {
            params["Booking Type"] =
                if (bookingDetail.deals?.prepaid != null && bookingDetail.deals?.prepaid == true) "Prepaid" else "General"
            params["Deal ID"] = bookingDetail.deals?.id.toString()
            params["Deal Name"] = bookingDetail.deals?.title
            // The checks run in order: a prepaid coupon wins over a prepaid deal, which wins over
            // a cover charge type. A cover charge without a type yields null.
            params["Deal Tag"] = when {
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
            // The parsed Date is sent, not the string. A parse failure is printed and the key is
            // left out.
            if (bookingDetail.dateEpoch != null) {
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
        // cancelReason is cleared after tracking, so a later event does
        // not reuse it.
        params["Cancel Reason"] = cancelReason

        if (StringUtils.isValid(bookingDetail.restaurant?.restaurant_subtype)) {
            params["Restaurant Subtype"] = bookingDetail.restaurant?.restaurant_subtype
        }

        params["Source"] = "Booking Details"

        TrackingUtils.Builder().setContext(activity).enrichAndTrack(
            params, getString(R.string.event_booking_cancelled), true
        )
        cancelReason = null
    }


    class OfferClickListener : PaymentOffersAdapter3.OnPaymentOfferClickListener {

        override fun onPaymentOfferClick(offer: PaymentOffersItem) {
        }

        fun onItemClick(offer: PaymentOffersItem, position: Int) {

        }
    }

    /**
     * Updates the "n of total" counter when the snapped item changes, and on every scroll callback
     * scales each visible item by its distance from the list centre.
     */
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

            // Nothing is snapped while an empty list lays out, so the callback stops here.
            val snappedView = pagerSnapHelper.findSnapView(layoutManager) ?: return
            val currentPosition =
                layoutManager.getPosition(snappedView)

            if (currentPosition != lastPosition) {
                lastPosition = currentPosition

                val offersSize = offers.size
                // Positions wrap by the offer count, so with 4 offers a snapped position of 5
                // passes 2 and 4 to the counter text. With no offers the modulo would throw, which
                // is why the size is checked first.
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

                // The distance is in pixels and capped at 1.5, so the scale below depends only on
                // the first fraction of a pixel.
                val distance =
                    abs(screenCenterX - childCenterX)
                        .coerceAtMost(1.5f)

                // Worked values: a child centred exactly gets 1.4, one 0.3 px off gets 1.1, and
                // one 0.4 px or more off gets 1.0 because the lower bound clamps it. The result
                // never goes above 1.4, so the 2.5 bound is never reached.
                val scale = (1.4f - (distance)).coerceIn(1f, 2.5f)

                child.scaleX = scale
                child.scaleY = scale
            }
        }
    }

    /**
     * The current auto-scroll task, cancelled together with scrollTimer.
     */
    private var scrollTask: TimerTask? = null
    /**
     * The scroll listener installed by the last setupPaymentOffers call, kept so that the next
     * call can remove it.
     */
    private var offersScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The lifecycle observer from the last setupPaymentOffers call, removed before a new one is
     * added.
     */
    private var autoScrollObserver: DefaultLifecycleObserver? = null

    // ---- from piece 2
    private var selectedIndex = 0


    /**
     * Sends the booking-detail-visited event with type, status, date, pax, deal, charge and
     * location keys. onChanged calls it after showBookingDetail, so cancellation tracking has
     * already read cancelReason before this clears it.
     */
    private fun trackBookingDetailVisited(bookingDetail: BookingDetail?) {
        if (bookingDetail == null) return
        val paramMap: HashMap<String, Any?> =
            HashMap()
        val isQsr = bookingDetail.isQsr
        // A prepaid deal wins over QSR. Every other booking counts as a postpaid restaurant
        // booking.
        paramMap["booking_type"] =
            if (true == bookingDetail.deals
                    ?.prepaid
            ) "Prepaid Deal" else if (isQsr) "QSR" else "Restaurant Postpaid Booking"
        paramMap["restaurant_name"] = bookingDetail.restaurant?.name
        if (StringUtils.isNotEmpty(bookingDetail.restaurant?.location?.name))
            paramMap["restaurant_location"] =
                bookingDetail.restaurant?.location?.name.toString()
        paramMap["booking_id"] = bookingDetail.id
        val status = bookingDetail.state
        val isConfirmed = status.equals("confirmed", true)
        val isPending = status.equals("pending", true)
        val isWaitlisted = status.equals("Waitlisted", true)
        val isCompleted = status.equals("complete", true) ||
                status.equals("Completed", true)
        val isCancelled = status.equals("cancelled", true)
        val isWalkin = status.equals("WALKIN", true)
        val isWaitlist = "waitlist".equals(status, true)
        // Status strings map to the same labels that updateBookingStatus shows. An unknown status
        // sends an empty string.
        paramMap["booking_status"] =
            if (isConfirmed) getString(R.string.booking_confirmed) else if (isPending || isWaitlisted || isWaitlist) getString(
                R.string.state_priority_waitlisted
            ) else if (isWalkin) getString(R.string.waitlisted_booking) else if (isCompleted) getString(
                R.string.booking_completed
            ) else if (isCancelled) getString(R.string.booking_cancelled) else {
            ""
        }
        try {
            val dateTime = bookingDetail.dateEpoch
            if (dateTime != null && !dateTime.isBlank()) {
                val mParserSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                val date = mParserSDF.parse(dateTime)
                if (date != null) {
                    // booking_date and booking_time both carry the same parsed Date.
                    paramMap["booking_date"] = date
                    paramMap["booking_time"] = date
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        paramMap["pax"] = bookingDetail.pax
        if (bookingDetail.deals != null) {
            val deals = bookingDetail.deals
            paramMap["deal_id"] =
                java.lang.String.valueOf(deals?.id)
        }
        if (bookingDetail.deals != null && false == bookingDetail.deals
                ?.isDefaultDeal
        ) {
            paramMap["restaurant_offer"] = bookingDetail.deals?.title
        }
        // booking_charge is sent only when checkout charges are above zero.
        if (bookingDetail.transaction?.checkoutCharges != null && bookingDetail.transaction!!
                .checkoutCharges!! > 0.0
        ) paramMap["booking_charge"] =
            bookingDetail.transaction?.checkoutCharges!!.toDouble()
        if (StringUtils.isNotEmpty(bookingDetail.restaurant?.location?.city_code)) {
            paramMap["restaurant_city"] =
                bookingDetail.restaurant?.location?.city_code
        }
        if (StringUtils.isNotEmpty(bookingDetail.restaurant?.location?.region_code)) {
            paramMap["restaurant_region"] =
                bookingDetail.restaurant?.location?.region_code
        }
        if (StringUtils.isNotEmpty(bookingDetail.restaurant?.location?.area_name)) {
            paramMap["restaurant_area"] =
                bookingDetail.restaurant?.location?.area_name
        }
        if (StringUtils.isNotEmpty(bookingDetail.restaurant?.location?.subarea)) {
            paramMap["restaurant_subarea"] =
                bookingDetail.restaurant?.location?.subarea
        }
        if (StringUtils.isNotEmpty(bookingDetail.restaurant?.location?.group)) {
            paramMap["restaurant_group"] =
                bookingDetail.restaurant?.location?.group
        }
        TrackingUtils.Builder().context(activity).trackEvent(
            paramMap,
            getString(R.string.event_booking_detail_visited),
            true
        )
        cancelReason = null
    }

    /**
     * Sends the map-viewed event. Restaurant id and name are added only when a booking with a
     * restaurant is loaded.
     */
    private fun trackMapViewed() {
        val eventData: HashMap<String, Any?> = HashMap()
        if ((bookingDetail != null) && (bookingDetail!!.restaurant != null)) {
            eventData["Restaurant ID"] = bookingDetail!!.restaurant?.id
            eventData["Name"] = bookingDetail?.restaurant?.name
        }
        eventData["Source"] = getString(R.string.source_booking_details)
        TrackingUtils.Builder().context(activity)
            .logEvent(getString(R.string.event_map_viewed), eventData)
    }

    /**
     * Restarts the carousel timer. Any earlier timer and task are cancelled, then a new timer
     * waits 3000 ms and ticks every 3000 ms after that, each tick moving the list one item on the
     * main thread. When the list manager is not linear, or there are no items, nothing is
     * scheduled.
     */
    private fun startAutoScroll(itemCount: Int) {
        val layoutManager: RecyclerView.LayoutManager? =
            mBinding.contentLayout.includedLayout.recyclerViewPaymentOffer.layoutManager
        if (layoutManager is LinearLayoutManager) {
            scrollTimer?.cancel()
            scrollTimer = null
            scrollTask?.cancel()
            scrollTask = null
            if (itemCount <= 0) return
            scrollTimer = Timer()
            val autoScrollTask = object : TimerTask() {
                override fun run() {
                    // The timer thread checks the fragment first and tears itself down once the
                    // fragment can no longer be used.
                    if (Utils.isFragmentUnusable(this@NewBookingDetailFragment)) {
                        scrollTimer?.cancel()
                        scrollTimer = null
                        scrollTask?.cancel()
                        scrollTask = null
                        return
                    }
                    (activity?.application as ZenvoVio?)?.appExecuters?.mainThread()?.execute {
                        val layoutManager: RecyclerView.LayoutManager? =
                            mBinding.contentLayout.includedLayout.recyclerViewPaymentOffer.layoutManager
                        val llm = layoutManager as LinearLayoutManager
                        // The next position is llm.findFirstVisibleItemPosition() plus one, wrapped by itemCount, so
                        // itemCount must be above zero or the modulo throws. With itemCount 4 and
                        // findFirstVisibleItemPosition() returning 3, i becomes 0.
                        val i: Int = (llm.findFirstVisibleItemPosition() + 1) % itemCount
                        // Wrapping back to 0 jumps instead of animating and resets the indicator,
                        // so the indicator restarts together with the list.
                        if (i == 0) {
                            mBinding.contentLayout.includedLayout.recyclerViewPaymentOffer.scrollToPosition(i)
                            mBinding.contentLayout.includedLayout.pagerIndicator.resetState()
                            mBinding.contentLayout.includedLayout.pagerIndicator.requestLayout()
                        } else {
                            // Every other step animates toward position i through
                            // SlowSmoothScroller.
                            val smoothScroller: SlowSmoothScroller =
                                SlowSmoothScroller(mBinding.root.context)
                            smoothScroller.targetPosition = i
                            llm.startSmoothScroll(smoothScroller)
                        }
                    }
                }
            }
            scrollTask = autoScrollTask
            scrollTimer?.schedule(autoScrollTask, 3000, 3000)

        }
    }


    /**
     * Asks Play for a review flow and launches it when the request succeeds. initViewModel posts
     * this call on a view, so it runs after layout. Play itself decides whether a dialog actually
     * appears.
     */
    private fun requestReview(newBookingDetailFragment: NewBookingDetailFragment) {
        if (newBookingDetailFragment.context != null) {
            val manager: ReviewManager = ReviewManagerFactory.create(newBookingDetailFragment.requireContext())
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                onReviewFlowComplete(newBookingDetailFragment, manager, task)
            }
        }
    }

    private fun onReviewFlowComplete(newBookingDetailFragment: NewBookingDetailFragment, manager: ReviewManager, task: Task<ReviewInfo>) {
        // A failed request or a detached activity skips the launch without any message.
        if (task.isSuccessful) {
            val reviewInfo = task.result
            if (newBookingDetailFragment.activity != null && reviewInfo != null) {
                manager.launchReviewFlow(newBookingDetailFragment.requireActivity(), reviewInfo)
            }
        }
    }

    private fun ignoreClick(v: View) {
        //Ignore click
    }
    // ---- from piece 3

    private var restaurantPhone: String? = null

    // Binds a fetched booking response to the screen: its views, prices, savings, coupons, T&C and transaction rows.
    private fun showBookingDetail(response: BookingDetailResponse) {
        // The action URL is stored on the shared view model only when the response has one.
        if (StringUtils.isNotEmpty(response.bookingDetail?.action_url)) {
            viewModel?.bookingActionUrl = response.bookingDetail?.action_url
        }

        restaurantPhone = response.bookingDetail?.restaurant?.phone
        mBinding.swipeRefresh.isRefreshing = false
        // Loading stays visible when the screen was opened to upload bills. onChanged then hides
        // it itself before opening that screen.
        if (arguments == null || !requireArguments().containsKey("ACTION_OPEN") ||
            UploadBillsFragment::class.java.simpleName != requireArguments().getString("ACTION_OPEN")
        ) {
            setLoadingVisible(false)
        }
        if (response.isSuccess()) {
            mBinding.scrollView.smoothScrollTo(0, 0)
            // When the status differs from the one stored by the previous load, a status-changed
            // event is posted. The first load has no stored status, so it posts nothing.
            if (viewModel?.bookingStatus != null && !viewModel?.bookingStatus.equals(response.bookingDetail?.status, ignoreCase = true)) {
                BusProvider.bus.post(KeyConstants.bookingStatusChangedEvent())
            }
            // A non-null cancelReason triggers cancellation tracking and posts 10 on the bus for
            // every successful response.
            if (cancelReason != null) {
                trackCancellation(response.bookingDetail)
                BusProvider.bus.post(10)
            }
            val image = response.bookingDetail?.restaurant?.image
            Glide.with(requireContext())
                .load(image)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .centerCrop()
                .into(mBinding.toolbar.restaurantImage)


            bookingDetail = response.bookingDetail
            mBinding.setBookingDetail(response.bookingDetail)
            mBinding.toolbar.setBookingDetail(response.bookingDetail)
            mBinding.iconBinding.setBookingDetail(response.bookingDetail)
            mBinding.setShowProgress(bookingSuccess)

            // The bill card is hidden only when its button is disabled and no bills exist.
            val bills = response.bookingDetail?.bookingBill?.buttonStatus == false && response.bookingDetail?.bookingBill?.bills == null
            if (bills) {
                mBinding.iconBinding.root.visibility = View.GONE
            } else {
                mBinding.iconBinding.root.visibility = View.VISIBLE
            }
            if (response.bookingDetail?.bookingBill?.bills != null &&
                !response.bookingDetail?.bookingBill?.bills.isNullOrEmpty()
            ) {
                canUploadBills = true

            }

            // The map view needs both coordinates to be non-zero, and a missing coordinate counts
            // as 0.
            if ((bookingDetail?.restaurant?.location?.latitude ?: 0.0) != 0.0 && (bookingDetail?.restaurant?.location?.longitude ?: 0.0) != 0.0
            ) {
                mBinding.toolbar.mapView.visibility = View.VISIBLE
            }
            if (bookingDetail?.primeBanner?.image_regular.isNullOrEmpty()) {
                mBinding.logoImage.visibility = View.GONE
            } else {
                loadPrimeBanner()
            }

            // Currency falls back to an empty string, so the !! uses further down never see null.
            val currency = if (StringUtils.isNotEmpty(response.bookingDetail?.restaurant?.location?.currency)) response.bookingDetail?.restaurant?.location?.currency else ""
            // A non-cancelled booking with a savings title gets the footer summary. A cancelled
            // one with a title gets the compact offer item instead, and the footer is hidden.
            if (StringUtils.isNotEmpty(response.bookingDetail?.customer_savings?.title) && !response.bookingDetail?.status.equals("cancelled", ignoreCase = true)) {
                bindSavingSummary(response.bookingDetail?.customer_savings!!, response.bookingDetail?.customer_savings!!.title!!, currency!!)
            } else if (response.bookingDetail?.status.equals("cancelled", ignoreCase = true)) {
                if (StringUtils.isNotEmpty(response.bookingDetail?.customer_savings?.title)) {
                    mBinding.offerItem.root.visibility = View.VISIBLE
                    mBinding.footerBinding.root.visibility = View.GONE
                    showDiscounts(response.bookingDetail?.customer_savings!!, response.bookingDetail?.customer_savings!!.title!!, currency!!)
                }
            }

            // Runs after bookingDetail is assigned above, because setupActionButtons reads that
            // field.
            setupActionButtons()

            val stateText = response.bookingDetail?.state
            val bookingIdString = "Booking ID: ${response.bookingDetail?.id}"
            // The sub-heading is passed as the amount that walk-in bookings show.
            updateBookingStatus(stateText, bookingIdString, response.bookingDetail?.sub_heading)
            viewModel?.bookingStatus = response.bookingDetail?.status
            mBinding.executePendingBindings()

            // QSR coupon bookings skip the restaurant sections entirely. Other bookings get the
            // date, time, guests, T&C, deal and transaction rows.
            val qsrCouponArray = response.bookingDetail?.prepaidCoupon?.couponArray
            if (qsrCouponArray != null) {
                hideOptionalSections()
            } else {
                mBinding.setShowError(false)
                if (StringUtils.isNotEmpty(response.bookingDetail?.restaurant?.image)) {
                    Glide.with(requireContext())
                        .load(response.bookingDetail?.restaurant?.image)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .centerCrop()
                        .into(mBinding.toolbar.restaurantImage)
                }


                // dateEpoch is parsed with "yyyy-MM-dd HH:mm:ss" and formatted again as a short
                // day-name date and as a 12-hour time.
                val date = Utils.formatDate(response.bookingDetail?.dateEpoch, "yyyy-MM-dd HH:mm:ss", "E, dd MMM yy")
                val time = Utils.formatDate(response.bookingDetail?.dateEpoch, "yyyy-MM-dd HH:mm:ss", "hh:mm a")
                mBinding.toolbar.dateText.setText(date)
                mBinding.toolbar.timeText.setText(time)
                mBinding.toolbar.addressText.setText(response.bookingDetail?.pax?.toString())

                // Walk-in bookings get a note inserted at the top of the T&C list before the list
                // is bound.
                if (response.bookingDetail?.status.equals("walk-in", ignoreCase = true)) {
                    response.bookingDetail?.deals?.termsAndConditions?.add(0, "This is a Walk-in booking, table is subject to availability.")
                }
                response.bookingDetail?.deals?.termsAndConditions?.let { setupTncList(it) }
                response.bookingDetail?.deals?.let { bindDealDetails(it, response.bookingDetail?.freeCakeInfo) }

                // A transaction id without a transaction object shows the summary card. When both
                // are present, the details card is shown. With no id, both cards are hidden.
                val isTransactionExist: Boolean = StringUtils.isNotEmpty(response.bookingDetail?.transaction_id)
                val transactionExist = bookingDetail?.transaction != null
                if (isTransactionExist && !transactionExist) {
                    mBinding.summaryBinding.root.visibility = View.VISIBLE
                } else if (isTransactionExist && transactionExist) {
                    mBinding.detailsBinding.container.visibility = View.VISIBLE
                } else {
                    mBinding.summaryBinding.root.visibility = View.GONE
                    mBinding.detailsBinding.container.visibility = View.GONE
                }
            }
            if (response.bookingDetail?.bookingBill != null) {
                imageList = response.bookingDetail?.bookingBill?.tnc
                couponText = response.bookingDetail?.bookingBill?.rewardText
            }

            // Show or hide transaction view if any field present
            if (response.bookingDetail?.payeazy?.transaction == null && response.bookingDetail?.prepaidCoupon == null && response.bookingDetail?.transaction == null) {
                mBinding.detailsBinding.root.visibility = View.GONE
            } else {
                // Either branch ends in the same call. bookingDetail was assigned from this
                // response above, so savings are shown exactly when the transaction is present.
                if (response.bookingDetail?.prepaidCoupon != null && response.bookingDetail?.deals != null && response.bookingDetail?.transaction != null) {
                    showTransactionSavings(response.bookingDetail?.transaction)
                } else if (bookingDetail?.transaction != null) {
                    showTransactionSavings(response.bookingDetail?.transaction)
                }
            }

            if (StringUtils.isNotEmpty(response.bookingDetail?.rebookMessage)) {
                // A rebook message is shown as a one-button dialog on every successful load that
                // carries one.
                DialogUtils.showActionDialog(context, null, response.bookingDetail?.rebookMessage, "Ok", null, AppCompatResources.getDrawable(requireContext(), R.drawable.success_emoji), null)
            }
            response.bookingDetail?.cartDeals?.let { setupCoupons(it,currency!!) }


        } else {
            showErrorView(0, response.getErrorMessage())
        }
        // The error-view card also hosts the coupon list, so it stays visible for QSR bookings and
        // for responses without a booking.
        if (response.bookingDetail != null && response.bookingDetail?.isQsr == false) {
            mBinding.errorView.root.visibility = View.GONE
        } else {
            mBinding.errorView.root.visibility = View.VISIBLE
        }
    }
    // ---- from piece 4
    private fun createActionListener() {
        // Replaces any earlier listener. Each callback acts on the fragment's current state, such
        // as referralCode for sharing.
        listener = object : VoucherDetailListener {
            override fun onBackPressed() {
                activity?.onBackPressed()
            }

            override fun onRefresh() {
                retry()
            }

            override fun onCallClicked(s: String?) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                if (StringUtils.isNotNullOrEmpty(s)) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.fromParts("tel", s, null)
                    startActivity(intent)
                }
            }

            override fun onVoucherCodeClicked(voucherCode: String) {
                // The code is copied as plain text and a toast confirms it. Without a context
                // nothing happens.
                val clipboardManager = context?.let { ContextCompat.getSystemService(it, ClipboardManager::class.java) }
                clipboardManager?.let {
                    val clip = ClipData.newPlainText("coupon-code", voucherCode)
                    it.setPrimaryClip(clip);
                    MessageUtils.showToast(context, "Copied")
                }
            }

            override fun onShareClicked(string: String?) {
                if (activity != null && !requireActivity().isFinishing) {
                    val restaurantId = referralCode
                    // Sharing waits until shareReferralLink has produced a link, and a tap does
                    // nothing before then. The <referral_code> placeholder in the text is replaced
                    // by that link.
                    if (string == null || restaurantId == null) {
                        return
                    }
                    trackEvent(getString(R.string.me_tell_frnd), "Share", "")
                    (activity as BaseActivity?)?.shareWithFriends(
                            string.replace(
                                    "<referral_code>",
                                    referralCode!!,
                                    false
                            ),
                            getString(R.string.me_tell_frnd),
                            ""
                    )
                }
            }

            override fun onDirectionsClicked(location: RestaurantData.Location?, s: String?, s1:String?) {
                openMap(location?.latitude!!,location.longitude!!, s ,s1)
            }

            override fun onRestaurantOpened(data: RestaurantData?) {
                data?.let {
                    val bundle = Bundle()
                    bundle.putString("id", it.action_url)
                    bundle.putString("title", it.name)
                    openGenericFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
                }
            }

            override fun onDealInfoClicked(string: String?, data: java.util.ArrayList<*>?) {
                // A sheet already attached under this tag blocks a second one.
                if (childFragmentManager.findFragmentByTag("voucher_tnc_bottom_sheet") != null) {
                    return
                }
                // Only the title is carried over. The other offer fields are left empty, and the
                // additional rows come from data.
                val offers = RestaurantOffers(string ?: "", null, null, null, null, null,
                        null, null, null, null, false, null, null, null,
                        null, null, null, null, null, null, null,
                        null, false, null, null, null, null, null)
                val dealInfo = NewDealInfo(0, offers,
                        null,false,null,
                        null,false,false,
                        null,null,false,
                        false,null,null,
                        false, data as java.util.ArrayList<Additional>?)
                val args = Bundle()
                args.putSerializable("deal_info", dealInfo)
                val sheet = VoucherTnCBottomSheet.newInstance(args)
                sheet.show(childFragmentManager, "voucher_tnc_bottom_sheet")
            }

            override fun onBannerClicked(banner: BookingDetail.PrimeBanner?) {
                Utils.openLinkWithSource(context, banner?.action_url_regular, banner?.action_type_regular, "Banner Voucher Details");
            }

            // Opens the help sheet with the given number under "support_number".
            override fun onHelpClicked(data: String?) {
                val bundle = Bundle()
                bundle.putString("support_number", data)
                val helpBottomSheet = HelpBottomSheet.newInstance(bundle)
                helpBottomSheet.show(childFragmentManager, null)
            }
        }
    }

    /**
     * Chooses what the activity's bottom action area shows, and the first match wins: the bottom
     * banner, then the QSR additional button, then Book Again for cancelled or completed
     * non-coupon bookings, then the card bottom sheet with the PayEazy or review actions. Each
     * earlier branch returns, so the controls of later branches keep their previous state.
     */
    private fun setupActionButtons() {
        val activity = (getActivity() as BookingDetailActivity?)
        val appBarBinding = activity?.mBinding
        val titleItem = appBarBinding?.headerBinding
        // The banner text is HTML. Its button appears only when it has text, and taps go to
        // onBottomBannerClick.
        if (bookingDetail?.bottom_banner != null && !StringUtils.isNullOrEmpty(bookingDetail?.bottom_banner?.text)) {
            appBarBinding?.contentLayout?.visibility = View.VISIBLE
            titleItem?.rootLayout?.visibility = View.VISIBLE
            titleItem?.titleText?.text = HtmlCompat.fromHtml(bookingDetail?.bottom_banner?.text!!, 0)
            if (bookingDetail?.bottom_banner?.button != null && StringUtils.isNotNullOrEmpty(bookingDetail?.bottom_banner?.button?.text)) {
                titleItem?.detailText?.visibility = View.VISIBLE
                titleItem?.detailText?.text = bookingDetail?.bottom_banner?.button?.text
                titleItem?.detailText?.setOnClickListener { view -> onBottomBannerClick(this, view) }
            } else {
                titleItem?.detailText?.visibility = View.GONE
            }
            return
        } else if (bookingDetail?.additionalButton != null && bookingDetail?.isQsr == true) {
            appBarBinding?.subtitleText?.text = bookingDetail?.additionalButton?.buttonText
            appBarBinding?.contentLayout?.visibility = View.VISIBLE
            appBarBinding?.subtitleText?.visibility = View.VISIBLE
            appBarBinding?.separator?.visibility = View.VISIBLE
            loadPrimeBanner()

            appBarBinding?.subtitleText?.setOnClickListener { view ->
                onAdditionalButtonClick(this, view)
            }
            return
        }

        // Book Again opens the restaurant page through openRestaurantDetail.
        if (bookingDetail?.status.equals("cancelled", true) ||
                (bookingDetail?.status.equals("completed", true) &&
                        bookingDetail?.prepaidCoupon == null)) {
            appBarBinding?.separator?.visibility = View.VISIBLE
            appBarBinding?.contentLayout?.visibility = View.VISIBLE
            appBarBinding?.ratingText?.visibility = View.VISIBLE
            appBarBinding?.ratingText?.text = this@NewBookingDetailFragment.getString(R.string.book_again_btn)
            appBarBinding?.ratingText?.setOnClickListener { view -> openRestaurantDetail(this, view) }
            return
        }

        // The PayEazy button counts only while payment is pending and the button is not hidden
        if (((bookingDetail?.payeazy == null) || ((bookingDetail?.payeazy?.transaction != null ||
                        bookingDetail?.payeazy!!.isHideButton))) && (bookingDetail?.bottomSheet == null)) {
            // With no actionable PayEazy and no bottom sheet, the whole area is hidden.
            appBarBinding?.contentLayout?.visibility = View.GONE
            return
        } else {
            bookingDetail?.bottomSheet?.let {
                bindBottomSheet(it)
            }
        }

        // The same PayEazy test as above. Without reviews there is nothing more to show.
        if ((bookingDetail?.payeazy == null || (bookingDetail?.payeazy?.transaction != null ||
                        bookingDetail?.payeazy!!.isHideButton)) && bookingDetail?.reviews == null) {
            return
        }
        appBarBinding?.separator?.visibility = View.VISIBLE
        appBarBinding?.contentLayout?.visibility = View.VISIBLE
        // The PayEazy button is wired to onClick only while payment is still pending and the
        // button is not hidden.
        if (bookingDetail?.payeazy == null || (bookingDetail?.payeazy?.transaction != null ||
                        bookingDetail?.payeazy!!.isHideButton)) {
            appBarBinding?.nameText?.visibility = View.GONE
        } else {
            appBarBinding?.nameText?.visibility = View.VISIBLE
            appBarBinding?.nameText?.setOnClickListener(this)
        }
    }

    /**
     * A "deeplink" button type goes through DeeplinkHandler. Any other type opens the link in the
     * in-app web screen with an empty title.
     */
    private fun onBottomBannerClick(fragment: NewBookingDetailFragment, view: View) {
        if ("deeplink".equals(fragment.bookingDetail?.bottom_banner?.button?.type, true)) {
            fragment.openDeepLink(fragment.bookingDetail?.bottom_banner?.button?.link)
        } else {
            val bundle = Bundle()
            bundle.putString("title", "")
            bundle.putString("url", fragment.bookingDetail?.bottom_banner?.button?.link)
            fragment.openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
        }
    }

    /**
     * An empty action does nothing. A "browser" action type opens a custom tab, and anything else
     * is treated as a deep link.
     */
    private fun onAdditionalButtonClick(newBookingDetailFragment: NewBookingDetailFragment, view: View) {
        val deeplink = newBookingDetailFragment.bookingDetail?.additionalButton?.action
        if (StringUtils.isNullOrEmpty(deeplink)) {
            return
        }
        if ("browser".equals(newBookingDetailFragment.bookingDetail?.additionalButton?.actionType, true)) {
            Utils.openInCustomTab(newBookingDetailFragment.requireActivity(), deeplink)
        } else {
            newBookingDetailFragment.openDeepLink(deeplink)
        }
    }

    // ---- from piece 5





    private fun openRestaurantDetail(bookingDetailFragment: NewBookingDetailFragment, view: View) {
        // Tracks the restaurant click with booking-detail context, then opens the restaurant page
        // by its action URL. Distance is sent as -1.
        val properties: MutableMap<String, Any?> = LinkedHashMap()
        properties["Restaurant ID"] = bookingDetailFragment.bookingDetail?.restaurant?.id.toString()
        properties["Restaurant Name"] = bookingDetailFragment.bookingDetail?.restaurant?.name
        properties["Area"] = SharedPref.getLocationName()
        properties["City"] = SharedPref.getCityCode()
        properties["Source"] = "Booking Detail"
        properties["Distance"] = -1
        properties["Deal Name"] = bookingDetailFragment.bookingDetail?.deals?.title
        if (bookingDetailFragment.bookingDetail?.restaurant?.location != null) {
            properties["Currency"] =
                bookingDetailFragment.bookingDetail?.restaurant?.location?.currency
        }
        if (!StringUtils.isNullOrEmpty(bookingDetailFragment.bookingDetail?.restaurant?.restaurant_subtype)) {
            properties["Restaurant Subtype"] = bookingDetailFragment.bookingDetail?.restaurant?.restaurant_subtype
        }

        TrackingUtils.Builder().setContext(bookingDetailFragment.activity).enrichAndTrack(
            properties, bookingDetailFragment.getString(R.string.event_restaurant_clicked),
            true
        )
        val bundle = Bundle()
        bundle.putString("id", bookingDetailFragment.bookingDetail?.restaurant?.action_url)
        bundle.putString("title", bookingDetailFragment.bookingDetail?.restaurant?.name)

        bookingDetailFragment.openGenericFragment(bundle, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
    }

    /**
     * Empty URLs are ignored, and so are hosts that are not a BaseActivity. DeeplinkHandler
     * receives an empty extras bundle.
     */
    private fun openDeepLink(actionUrl: String?) {
        if (StringUtils.isNullOrEmpty(actionUrl)) {
            return
        }
        if (activity is BaseActivity) {
            DeeplinkHandler(activity as BaseActivity).handleDeeplink(
                if (actionUrl == null) null else Uri.parse(actionUrl),
                Bundle()
            )
        }
    }

    /**
     * Sets the header status line from the booking state. A coupon purchase, marked by an action
     * URL containing "coupons", shows the purchased text instead. After a fresh booking a prepaid
     * deal does the same, and the walk-in case matches the localized walk-in string. Otherwise it
     * matches "WALKIN". An unknown state leaves the previous text in place.
     */
    private fun updateBookingStatus(bookingStatus: String?, title: String?, amount: String?) {
        var couponFlag = false
        if (arguments != null) {
            if (requireArguments().containsKey(ARG_ACTION_URL)) {
                val action_url = requireArguments().getString(ARG_ACTION_URL)
                if (action_url != null) {
                    if (action_url.contains("coupons")) {
                        couponFlag = true
                    }
                }

            }
        }
        mBinding.lottieAnimation.visibility = View.VISIBLE
        mBinding.titleText3.text = title
        // The animation URL is loaded only while nothing is playing, so a refresh does not restart
        // it. Failures are only logged.
        if (StringUtils.isNotNullOrEmpty(bookingDetail?.animation)) {
            if (!mBinding.lottieAnimation.isAnimating) {
                mBinding.lottieAnimation.setFailureListener { it: Throwable? ->
                    onLottieAnimationFailed(
                        it
                    )
                }
               mBinding.lottieAnimation.setAnimationFromUrl(bookingDetail?.animation)
               mBinding.lottieAnimation.playAnimation()
            }
        }
        if (bookingSuccess) {
            if (couponFlag || bookingDetail?.deals?.prepaid == true) {
                mBinding.subtitleText2.text = getString(R.string.coupon_purchased_text)
                return
            }
            mBinding.subtitleText2.run {
                when {
                    bookingStatus.equals("confirmed", ignoreCase = true)
                    -> text = getString(R.string.booking_confirmed)

                    bookingStatus.equals("pending", ignoreCase = true)
                            || bookingStatus.equals("Waitlisted", ignoreCase = true)
                            || "waitlist".equals(bookingStatus, ignoreCase = true) -> text =
                        getString(R.string.state_priority_waitlisted)

                    bookingStatus.equals(getString(R.string.walk_in), ignoreCase = true) -> {
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.yellow_shade_ffa900
                            )
                        )
                        text = getString(R.string.waitlisted_booking)
                        // Walk-in bookings show the sub-heading as the amount when one is present.
                        if (amount != null) {
                            mBinding.amountText2.visibility = View.VISIBLE
                            mBinding.amountText2.text = amount
                        }
                    }

                    bookingStatus.equals("complete", ignoreCase = true)
                            || bookingStatus.equals("Completed", ignoreCase = true)
                    -> text = getString(R.string.booking_completed)

                    bookingStatus.equals("cancelled", ignoreCase = true) ->
                    {
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.red_shade_dd0000
                            )
                        )
                        text = getString(R.string.booking_cancelled)
                        // Cancelled bookings hide the amount line, which a walk-in state from an
                        // earlier load may have shown.
                        mBinding.amountText2.visibility = View.GONE
                    }

                }
            }

        } else {
            if (couponFlag) {
                mBinding.subtitleText2.text = getString(R.string.coupon_purchased_text)
                return
            }
            mBinding.subtitleText2.run {
                when {
                    bookingStatus.equals("confirmed", ignoreCase = true) ->
                        text = getString(R.string.booking_confirmed)

                    bookingStatus.equals("pending", ignoreCase = true)
                            || bookingStatus.equals("Waitlisted", ignoreCase = true)
                            || "waitlist".equals(bookingStatus, ignoreCase = true) ->
                        text = getString(R.string.state_priority_waitlisted)

                    bookingStatus.equals("WALKIN", ignoreCase = true) -> {
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.yellow_shade_ffa900
                            )
                        )
                        text = getString(R.string.waitlisted_booking)
                        if (amount != null) {
                            mBinding.amountText2.visibility = View.VISIBLE
                            mBinding.amountText2.text = amount
                        }
                    }

                    bookingStatus.equals("complete", ignoreCase = true)
                            || bookingStatus.equals("Completed", ignoreCase = true) ->
                        text = getString(R.string.booking_completed)

                    bookingStatus.equals("cancelled", ignoreCase = true) -> {
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.red_shade_dd0000
                            )
                        )
                        text = getString(R.string.booking_cancelled)
                        mBinding.amountText2.visibility = View.GONE
                    }
                }
            }
        }

    }

    private fun onLottieAnimationFailed(throwable: Throwable?) {
        AppLog.logDebug("${javaClass.simpleName}", "Lottie Error: ${throwable?.message}")
    }

    /**
     * Used for QSR coupon bookings. The restaurant details, deal card, T&C and bill card are
     * hidden, and the toolbar shows its title instead.
     */
    private fun hideOptionalSections() {
        mBinding.toolbar.detailsGroup.visibility = View.GONE
        mBinding.toolbar.restaurantText.visibility = View.GONE
        mBinding.toolbar.titleText.visibility = View.VISIBLE
        mBinding.contentLayout.root.visibility = View.GONE
        mBinding.headerBinding.root.visibility = View.GONE
        mBinding.iconBinding.root.visibility = View.GONE
    }


    /**
     * Hides every row of the deal card except the payment-offer section. It is used when a default
     * deal has payment offers.
     */
    private fun hideDetailRows() {
        mBinding.contentLayout.apply {
            restaurantTitle.visibility = View.GONE
            tagImage.visibility = View.GONE
            tagImageDummy.visibility = View.GONE
            dealTitle.visibility = View.GONE
            dealDesc.visibility = View.GONE
            customerEligibilty.visibility = View.GONE
            viewDivider.visibility = View.GONE
            pricePrefix.visibility = View.GONE
            dealPrice.visibility = View.GONE
            ctaDivider.visibility = View.GONE
        }
    }


    /**
     * Collapses the savings footer to its headline. The detail groups are hidden, the barrier
     * margin is removed and a gradient is drawn underneath. It is used when no discount breakdown
     * is shown.
     */
    private fun styleBanner(bannerBinding: LottieDetailBinding) {
        bannerBinding.apply {
            secondaryGroup.visibility = View.GONE
            group.visibility = View.GONE
            subtitleText.visibility = View.GONE
            detailText.visibility = View.GONE
            captionBarrier.margin = 0
            bottomDivider.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.banner_gradient
            )
        }
    }

    /**
     * Creates the user's referral short link in the background and stores it in referralCode. On
     * failure referralCode stays null, and every share path keeps returning early.
     */
    private fun shareReferralLink() {
        val branchUniversalObject = BranchUniversalObject()
            .setCanonicalIdentifier(SharedPref.getReferCode())
            .setTitle("Example Dining App")
            .setContentDescription("Best Deals at Best Restaurants")
            .setContentImageUrl("https://www.dining.example/web/atom/images/logo-144x144.png")
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val linkProperties = LinkProperties()
            .setFeature("Referral")
            .addControlParameter("\$desktop_url", "https://www.dining.example/")
            .addControlParameter("\$android_url", "https://play.google.com/store/apps/details?id=com.example.dining")
            .addControlParameter(
                "\$ios_url",
                "https://itunes.apple.com/in/app/example-dining/id0000000000?mt=8"
            )
            .addControlParameter("referral_code", SharedPref.getReferCode())

        branchUniversalObject.generateShortUrl(
            requireContext(),
            linkProperties
        ) { url, error ->
            if (error == null) {
                referralCode = url
                AppLog.logInfo("BRANCH SDK", "got my Branch link to share: $url")
            } else {
                AppLog.logInfo("BRANCH SDK", "No Referral generated for this user")
            }
        }
    }

    /**
     * Shows the prime banner and loads its image. showBookingDetail checks image_regular before
     * calling it, while the QSR button path calls it directly.
     */
    private fun loadPrimeBanner() {
        mBinding.logoImage.visibility = View.VISIBLE
        val requestBuilder = Glide.with(
            requireContext()
        )
            .load(bookingDetail?.primeBanner?.image_regular)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder).centerCrop()

        requestBuilder.into(mBinding.logoImage)
    }


    /**
     * Builds the provider from the fragment's arguments, which must exist when viewModel is first
     * read.
     */
    private fun createViewModelFactory(bookingDetailFragment: NewBookingDetailFragment): ViewModelProvider.Factory {
        return EzViewModelProvider(bookingDetailFragment.requireArguments())
    }

    /**
     * Handles the Try Again button of the load-failure dialog. The response's action URL goes to a
     * custom tab for "browser", to the web screen for "web-view", and to the deep-link handler
     * otherwise. An empty URL does nothing.
     */
    private fun onDialogActionClicked(
        any: Any?,
        bookingDetailFragment: NewBookingDetailFragment,
        dialog: DialogInterface,
        position: Int
    ) {
        val response = any as BookingDetailResponse
        val actionUrl = response.getActionUrl()
        if (StringUtils.isNullOrEmpty(actionUrl)) {
            return
        }
        if ("browser".equals(
                response.getActionType(),
                ignoreCase = true
            )
        ) {
            Utils.openInCustomTab(bookingDetailFragment.requireActivity(), actionUrl)
            return
        }
        if ("web-view".equals(
                response.getActionType(),
                ignoreCase = true
            )
        ) {
            val bundle = Bundle()
            bundle.putString("url", actionUrl)
            bookingDetailFragment.openGenericFragment(
                bundle,
                GenericActivity.AttachFragment.WEB_FRAGMENT
            )
            return
        }
        bookingDetailFragment.openDeepLink(actionUrl)
    }

    /**
     * Confirms the cancellation from the cancel sheet. It shows loading and observes the cancel
     * call with this fragment, so the result arrives in onChanged. cancelReason is passed exactly
     * as it is currently held.
     */
    private fun onCancelBookingClicked(
        bookingDetailFragment: NewBookingDetailFragment,
        view: View
    ) {
        bookingDetailFragment.setLoadingVisible(true)
        val viewModel = bookingDetailFragment.viewModel
        viewModel?.cancelBooking(
            bookingDetailFragment.cancelReason,
            bookingDetailFragment.bookingDetail?.action_url
        )?.observe(
            bookingDetailFragment, bookingDetailFragment
        )
    }

    // ---- from piece 6





    private fun onShareClick(view: View?) {
        // Shares the booking's share text with the referral link in place of <referral_code>. It
        // returns early while the activity is finishing, while no booking is loaded, or while no
        // link exists yet.
        val referralCode = referralCode
        if (activity == null || requireActivity().isFinishing || bookingDetail == null || referralCode == null)
            return
        trackEvent(getString(R.string.me_tell_frnd), "Share", "")

        (activity as BaseActivity?)?.shareWithFriends(
            bookingDetail?.shareText?.replace("<referral_code>", referralCode),
            getString(R.string.me_tell_frnd),
            ""
        )
    }

    /**
     * Tracks the upload click and starts a new BookingDetailActivity that hosts
     * UploadBillsFragment, passing the bill T&C, reward text and booking keys. "from" names this
     * fragment, and the booking id is passed both as a string and as an int.
     */
    private fun openUploadBills() {
        val map = HashMap<String, String>()
        map["Source"] = getString(R.string.booking_detail)
        TrackingUtils.Builder().setContext(activity).track(getString(R.string.event_upload_bill_clicked), map)

        bookingDetail.also {
            val bundle = Bundle()
            bundle.putSerializable("upload_bills", imageList)
            bundle.putString("upload_bill_eazypoints", couponText)
            bundle.putString("Pax", it?.pax.toString())
            bundle.putString("actionUrl", it?.action_url)
            bundle.putString("restaurantName", it?.restaurant?.name)
            bundle.putString("id", it?.id.toString())
            bundle.putInt("type", 2)
            it?.id?.let { it1 -> bundle.putInt("Booking ID", it1.toInt()) }
            bundle.putString("currency", it?.bookingBill?.currency)
            bundle.putString("Restaurant ID", it?.restaurant?.id.toString())
            it?.isReviewSubmitted?.let { it1 -> bundle.putBoolean(KeyConstants.IS_REVIEW_SUBMITTED_KEY, it1) }
            bundle.putString("from", NewBookingDetailFragment::class.java.simpleName)
            bundle.putString("fragment", UploadBillsFragment::class.java.simpleName)
            bundle.putBoolean("OVERRIDE_BACK", false)
            bundle.putBoolean("MAIN_ACTIVITY_CALL", true)
            val intent = Intent(
                context, BookingDetailActivity::class.java
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }



    /**
     * Measures the activity's content layout on its next layout pass, and only once. The bottom
     * margin becomes a seventh of its height, or dp_140 when that is 0, and is saved to
     * bottomMargin. For a height of 700 px the margin is 100 px. The listener removes itself after
     * the first call.
     */
    @Suppress("DEPRECATION")
    private fun attachLayoutListener() {
        if (activity == null) return
        if (activity is BookingDetailActivity) {
            val binding = (activity as BookingDetailActivity?)?.mBinding ?: return
            binding.contentLayout?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    val bottomMargin: Int = binding.contentLayout.height / 7
                    val params = binding.contentLayout.layoutParams as FrameLayout.LayoutParams
                    // The content layout is made visible whenever this pass runs.
                    if (binding.contentLayout.visibility != View.VISIBLE) {
                        binding.contentLayout.visibility = View.VISIBLE
                    }
                    params.bottomMargin = if (bottomMargin == 0) resources.getDimensionPixelSize(R.dimen.dp_140) else bottomMargin
                    mBinding.rootLayout2.requestLayout()
                    this@NewBookingDetailFragment.bottomMargin = params.bottomMargin
                    binding.contentLayout.removeOnLayoutChangeListener(this)
                }
            })
        }
    }

    /**
     * Shows the card bottom sheet in the activity toolbar from the given data. Icons load when
     * their URL is set and a context exists, and are hidden otherwise. Missing button text falls
     * back to the apply-now string, and a missing title or subtitle clears that text.
     */
    @SuppressLint("CutPasteId", "ResourceType")
    private fun bindBottomSheet(data: BottomSheetData?) {
        if (activity == null) return
        if (activity is BookingDetailActivity) {
            val binding = (activity as BookingDetailActivity?)?.mBinding
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.toolbarInclude?.bottomSheetLayout?.visibility = View.VISIBLE
            if (StringUtils.isNotNullOrEmpty(data?.large_icon) && context != null) {
                if (binding != null) {
                    binding.toolbarInclude?.largeIconImage?.let {
                        Glide.with(requireContext()).load(data?.large_icon).centerCrop().into(it)
                    }
                }
            } else binding?.toolbarInclude?.largeIconImage?.visibility = View.GONE

            if (StringUtils.isNotNullOrEmpty(data?.button_icon) && context != null) {
                if (binding != null) {
                    binding.toolbarInclude?.buttonIconImage?.let {
                        Glide.with(requireContext()).load(data?.button_icon).into(it)
                    }
                }
            } else binding?.toolbarInclude?.buttonIconImage?.visibility = View.GONE

            if (StringUtils.isNotNullOrEmpty(data?.button_text)) binding?.toolbarInclude?.applyButton?.text =
                data?.button_text else binding?.toolbarInclude?.applyButton?.text = getString(R.string.apply_now)

            if (StringUtils.isNotNullOrEmpty(data?.title)) binding?.toolbarInclude?.titleText?.text =
                HtmlCompat.fromHtml(data?.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            else binding?.toolbarInclude?.titleText?.text = ""

            if (StringUtils.isNotNullOrEmpty(data?.sub_title)) binding?.toolbarInclude?.subtitleText?.text =
                HtmlCompat.fromHtml(data?.sub_title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            else binding?.toolbarInclude?.subtitleText?.text = ""

            // Apply records the application on the view model and opens the card landing screen.
            binding?.toolbarInclude?.applyButton?.setOnClickListener {
                viewModel?.applyForCard()
                if (activity is BaseActivity) (activity as BaseActivity?)?.startGenericActivity(Bundle(), GenericActivity.AttachFragment.CARD_LANDING_FRAGMENT)
            }
            // Close hides the sheet and restores the bottom margin from attachLayoutListener on
            // rootLayout2. When no margin was measured, the content layout is hidden too.
            binding?.toolbarInclude?.closeButton?.setOnClickListener {
                binding.toolbarInclude.bottomSheetLayout.visibility = View.GONE
                if (bottomMargin == 0) binding.contentLayout.visibility = View.GONE

                val params = mBinding.rootLayout2.layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = bottomMargin
                mBinding.rootLayout2.layoutParams = params
            }
        }
    }

    /**
     * Gives eight card backgrounds the same rounded shape. On newer versions the radius comes from
     * the toolbar background drawable, and it is 0 when that background is missing.
     */
    private fun applyCornerRadius() {
        mBinding.run {
            val background = toolbar.backgroundView.background as GradientDrawable?
            // From Android 10 the radius can be read from the drawable; older versions use a fixed size
            val cornerRadius =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) background?.cornerRadius
                    ?: 0f
                else resources.getDimension(R.dimen.dp_15)
            toolbar.cardView.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            contentLayout.dividerTop.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            iconBinding.iconView.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            errorView.headerView.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            offerItem.offerTitle.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            detailsBinding.topDivider.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            summaryBinding.divider.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
            detailsBinding.footerDivider.background = DrawableFactory.createRoundedShape(requireContext(), cornerRadius)
        }
    }


    /**
     * Fills the savings footer. The total title is HTML with its second line shrunk, and the
     * discount breakdown shows a store row (restaurant, or else voucher) and a payment row. The
     * footer collapses to its headline through styleBanner when there is no breakdown, or when
     * both rows end up hidden.
     */
    @SuppressLint("RestrictedApi")
    private fun bindSavingSummary(discount: BookingDetail.Discount, totalSaving: String, currency: String?) {
        val binding = mBinding
        val footer = binding.footerBinding
        footer.root.visibility = View.VISIBLE
        var index = 0

        val text = HtmlCompat.fromHtml(totalSaving, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannableString = SpannableString(text)

        val smallSize = 0.8f
        val largeSize = 1f
        // Everything after the first line break is shown smaller
        val separatorIndex = spannableString.indexOf("\n") + 1

        // Spans apply only when the line break is neither missing nor last. For "Saved 200\nthis
        // visit", size 1.0 covers the text up to and including the break, and 0.8 covers the rest.
        // With no break, indexOf gives -1, so separatorIndex is 0 and no span is set.
        if (separatorIndex in 1..<spannableString.length) {
            spannableString.setSpan(
                RelativeSizeSpan(largeSize),
                0,
                separatorIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                RelativeSizeSpan(smallSize),
                separatorIndex,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        footer.badgeText.text = spannableString

        val innerDiscounts = discount.innerDiscounts
        if (innerDiscounts == null) {
            styleBanner(footer)
        } else {
            val animationUrl = discount.animation
            if (StringUtils.isNotNullOrEmpty(animationUrl) && !footer.animationView.isAnimating) {
                footer.animationView.apply {
                    setFailureListener { t ->
                        AppLog.logDebug(binding.javaClass.simpleName, "Lottie Error: ${t?.message}")
                    }
                    setAnimationFromUrl(animationUrl)
                }
            }

            val restaurantDiscount = innerDiscounts.restaurant_discount
            val voucherDiscount = innerDiscounts.voucher_discount
            val storeDiscountHidden: Int
            // The restaurant discount takes the store row. The voucher discount is used only when
            // the restaurant one is absent or zero.
            if (restaurantDiscount != null && restaurantDiscount.value != 0.0) {
                footer.firstDivider.visibility = View.VISIBLE
                footer.secondaryGroup.visibility = View.VISIBLE
                if (StringUtils.isNotNullOrEmpty(restaurantDiscount.title)) footer.actionText.text = restaurantDiscount.title
                if (StringUtils.isNotNullOrEmpty(restaurantDiscount.subTitle)) footer.subtitleText.text = restaurantDiscount.subTitle
                restaurantDiscount.value?.let { v ->
                    footer.titleText.text =
                        getString(R.string.currency_value, currency, StringUtils.formatAmount(v))
                }
                storeDiscountHidden = 0
            } else if (voucherDiscount == null || voucherDiscount.value == 0.0) {
                footer.secondaryGroup.visibility = View.GONE
                footer.subtitleText.visibility = View.GONE
                // 1 marks the store row as hidden. It only matters when the payment row is hidden
                // too.
                storeDiscountHidden = 1
            } else {
                footer.firstDivider.visibility = View.VISIBLE
                footer.secondaryGroup.visibility = View.VISIBLE
                if (StringUtils.isNotNullOrEmpty(voucherDiscount.title)) footer.actionText.text = voucherDiscount.title
                if (StringUtils.isNotNullOrEmpty(voucherDiscount.subTitle)) footer.subtitleText.text = voucherDiscount.subTitle
                voucherDiscount.value?.let { v ->
                    footer.titleText.text =
                        getString(R.string.currency_value, currency, StringUtils.formatAmount(v))
                }
                storeDiscountHidden = 0
            }

            val paymentDiscount = innerDiscounts.payment_discount
            if (paymentDiscount != null && paymentDiscount.value != 0.0) {
                footer.firstDivider.visibility = View.VISIBLE
                footer.group.visibility = View.VISIBLE
                if (StringUtils.isNotNullOrEmpty(paymentDiscount.title)) footer.detailSubText.text = paymentDiscount.title
                if (StringUtils.isNotNullOrEmpty(paymentDiscount.subTitle)) footer.detailText.text = paymentDiscount.subTitle
                paymentDiscount.value?.let { v ->
                    footer.captionText.text =
                        getString(R.string.currency_value, currency, StringUtils.formatAmount(v))
                }
            } else {
                footer.group.visibility = View.GONE
                footer.detailText.visibility = View.GONE
                // Example: a hidden store row (1) with a hidden payment row gives index 1, and the
                // footer collapses. A shown store row (0) with a hidden payment row keeps the
                // footer expanded.
                index = storeDiscountHidden
            }
            if (index != 0) styleBanner(footer)
        }
    }

    // ---- from piece 7

    private fun setFestiveBooking() {
        // Switches to the Compose festive screen. The action bar is hidden, the navigation bar
        // turns dark, the data-bound root is hidden and the Compose container is shown. The
        // listener is built before setContent, so it already exists when the content is first
        // composed.
        actionBar.hide()
        AppUtility.setNavigationBarColor((context as Activity).window, resources.getColor(R.color.gray_shade_111111), false)

        with(mBinding) {
            rootLayout2.visibility = View.GONE
            composeContainer.visibility = View.VISIBLE
        }

        createActionListener()

        mBinding.composeContainer.setContent {
            TextSizes.Theme {
                FestiveBookingContent(this@NewBookingDetailFragment)
            }
        }

    }

    /**
     * Fills the compact offer item used for cancelled bookings, with residentStrings as the
     * currency prefix. For the first row the restaurant discount is preferred over the voucher
     * one, and the payment discount fills the second row. A row needs a title and a value other
     * than 0.0. A null value also passes that test but gets an empty amount. For prefix "Rs" and
     * value 150, the amount is "Rs" followed by the formatted 150.
     */
    private fun showDiscounts(
        discount: BookingDetail.Discount,
        strings: String,
        residentStrings: String
    ) {
        val offerItemBinding = mBinding.offerItem
        offerItemBinding.titleText.text =
            HtmlCompat.fromHtml(strings, HtmlCompat.FROM_HTML_MODE_LEGACY)

        if (discount.innerDiscounts?.restaurant_discount?.value != 0.0
            && !StringUtils.isNullOrEmpty(discount.innerDiscounts?.restaurant_discount?.title)
        ) {
            offerItemBinding.actionGroup.visibility = View.VISIBLE
            val discountAmount =
                if (discount.innerDiscounts?.restaurant_discount?.value != null && discount.innerDiscounts?.restaurant_discount?.value!! > 0)
                    residentStrings + StringUtils.formatAmount(discount.innerDiscounts?.restaurant_discount?.value!!) else ""
            offerItemBinding.actionText.text =
                getString(R.string.colon, discount.innerDiscounts?.restaurant_discount?.title)
            offerItemBinding.timingText.text = "$discountAmount"
        } else if (discount.innerDiscounts?.voucher_discount?.value != 0.0
            && !StringUtils.isNullOrEmpty(discount.innerDiscounts?.voucher_discount?.title)
        ) {
            offerItemBinding.actionGroup.visibility = View.VISIBLE
            val discountAmount =
                if (discount.innerDiscounts?.voucher_discount?.value != null && discount.innerDiscounts?.voucher_discount?.value!! > 0)
                    residentStrings + StringUtils.formatAmount(discount.innerDiscounts?.voucher_discount?.value!!) else ""
            offerItemBinding.actionText.text =
                getString(R.string.colon, discount.innerDiscounts?.voucher_discount?.title)
            offerItemBinding.timingText.text = "$discountAmount"
        }


        if (discount.innerDiscounts?.payment_discount?.value != 0.0
            && !StringUtils.isNullOrEmpty(discount.innerDiscounts?.payment_discount?.title)
        ) {
            offerItemBinding.priceGroup.visibility = View.VISIBLE
            val discountAmount =
                if (discount.innerDiscounts?.payment_discount?.value != null && discount.innerDiscounts?.payment_discount?.value!! > 0
                )
                    residentStrings + StringUtils.formatAmount(discount.innerDiscounts?.payment_discount?.value!!) else ""
            offerItemBinding.descText.text =
                getString(R.string.colon, discount.innerDiscounts?.payment_discount?.title)
            offerItemBinding.priceText.text = "$discountAmount"
        }

    }

    /**
     * Binds the savings table. With two or more entries, the last one is the totals row and the
     * rest are copied into the list. A single entry becomes only the totals row, with its divider
     * hidden. An empty list hides the card. For three entries, entries 0 and 1 are listed and
     * entry 2 fills bottomValue and bottomAction.
     */
    private fun showTransactionSavings(amountTransaction: BookingDetail.AmountTransaction?) {
        amountTransaction?.transactionSavings?.let {
            mBinding.detailsBinding.run {
                dateText.visibility = View.GONE
                nameText.visibility = View.GONE
                if (it.size > 1) {
                    container.visibility = View.VISIBLE
                    // The last entry is the total row; the others go into the list
                    val transactionSaving =
                        ArrayList(it.subList(0, it.size - 1))
                    val bottom = DimensionUtils.dpToPx(13f, context)

                    // An unparsable or missing color gives null, which leaves the default text
                    // colors.
                    val textColor = try {
                        Color.parseColor(it.lastOrNull()?.textColor)
                    } catch (e: Throwable) {
                        null
                    }

                    // Only one decoration is kept, so reloading does not add spacing each time.
                    if (recyclerView.itemDecorationCount > 0) {
                        recyclerView.removeItemDecorationAt(0)
                    }

                    recyclerView.addItemDecoration(
                        SpacingItemDecoration(
                            bottom, 1, true, true, bottom, 0
                        )
                    )
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = TransactionSavingsAdapter(transactionSaving)

                    if (StringUtils.isNotNullOrEmpty(it[it.size - 1].title)) {
                        bottomValue.text = it[it.size - 1].title
                    }

                    if (StringUtils.isNotNullOrEmpty(it[it.size - 1].value)) {
                        bottomAction.text = it[it.size - 1].value
                    }

                    if (textColor != null) {
                        bottomValue.setTextColor(textColor)
                        bottomAction.setTextColor(textColor)
                    }

                    // Only the exact, case-sensitive "regular" style switches the totals row to
                    // the regular typeface.
                    if (StringUtils.isNotNullOrEmpty(it[it.size - 1].textStyle) && it[it.size - 1].textStyle
                            .equals("regular")
                    ) {
                        bottomValue.setTypefaceStyle(FontUtils.Style.REGULAR)
                        bottomAction.setTypefaceStyle(FontUtils.Style.REGULAR)
                    }

                } else if (it.size == 1) {
                    val textColor = try {
                        Color.parseColor(it[0].textColor)
                    } catch (e: Throwable) {
                        null
                    }

                    container.visibility = View.VISIBLE
                    footerDivider.visibility = View.GONE
                    if (StringUtils.isNotNullOrEmpty(it[0].title)) {
                        bottomValue.text = it[it.size - 1].title
                    }

                    if (StringUtils.isNotNullOrEmpty(it[0].value)) {
                        bottomAction.text = it[0].value
                    }

                    if (textColor != null) {
                        bottomValue.setTextColor(textColor)
                        bottomAction.setTextColor(textColor)
                    }

                    if (StringUtils.isNotNullOrEmpty(it[0].textStyle) && it[0].textStyle
                            .equals("regular")
                    ) {
                        bottomValue.setTypefaceStyle(FontUtils.Style.REGULAR)
                        bottomAction.setTypefaceStyle(FontUtils.Style.REGULAR)
                    }
                } else {
                    container.visibility = View.GONE
                }

            }
        }
    }

    /**
     * Picks the layout. A coupon action URL with is_festive_mode set goes straight to the festive
     * Compose screen, before any data arrives. Anything else sets up the regular layout's refresh,
     * T&C list, bottom margin and corner radii. festiveThemeApplied limits the festive switch to a
     * single run.
     */
    override fun initUi() {
        val actionUrl = arguments?.getString("actionUrl")
        isDataLoaded =
            actionUrl != null && actionUrl.contains("coupons") && arguments?.getBoolean("is_festive_mode") == true
        // Festive coupon bookings are shown with Compose instead of the regular layout
        if (isDataLoaded && !festiveThemeApplied) {
            setFestiveBooking()
            festiveThemeApplied = true
        } else {
            actionBar.show()
            attachLayoutListener()
            mBinding.swipeRefresh.setOnRefreshListener(this)
            mBinding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_theme
                )
            )
            mBinding.headerBinding.itemsList.addItemDecoration(
                SpacingItemDecoration(
                    DimensionUtils.dpToPx(15f, context), 1
                )
            )
            mBinding.headerBinding.itemsList.layoutManager = LinearLayoutManager(context)
            applyCornerRadius()
        }
    }


    /**
     * Shares the loaded booking with the chosen contacts and shows a progress dialog. The result
     * reaches onChanged as a message response, which dismisses the dialog. Nothing happens before
     * a booking is loaded.
     */
    override fun onContactsSelected(contactList: ArrayList<*>) {
        bookingDetail?.let {
            @Suppress("UNCHECKED_CAST")
            viewModel?.shareBookingWithContacts(it.id.toString(), contactList as ArrayList<Contact>)
                ?.observe(this, this)
            progressDialog = DialogUtils.showProgressDialog(activity, "Please wait...")
        }
    }

    /**
     * In festive mode, showing loading is reported to the Compose screen through bookingState, and
     * hiding only clears the regular overlay. In the regular layout the overlay follows visible,
     * and bookingState is set to Loading on both show and hide.
     */
    override fun setLoadingVisible(visible: Boolean) {
        if (isDataLoaded && festiveThemeApplied) {
            if (visible) {
                viewModel?.bookingState?.value = DetailEvent.Refreshing
            } else {
                mBinding.linearLayout.visibility = View.GONE
            }
        } else {
            mBinding.linearLayout.visibility = if (visible) View.VISIBLE else View.GONE
            viewModel?.bookingState?.value = DetailEvent.Loading
        }

    }

    /**
     * The title reads Order Detail for delivery or takeaway deals. It depends on bookingDetail,
     * which is null until the first load.
     */
    override fun initListeners() {
        if (bookingDetail != null && ("delivery".equals(
                bookingDetail!!.deals?.subtype, ignoreCase = true
            ) || "takeaway".equals(bookingDetail!!.deals?.subtype, ignoreCase = true))
        ) {
            val actionBar = actionBar
            actionBar?.title = "Order Detail"
        } else {
            val actionBar = actionBar
            actionBar?.title = "Booking Detail"
        }
    }

    fun observeBookingDetail() {
        // When the view model returns the same LiveData, LiveData ignores a second observe with
        // the same owner and observer, so repeated calls do not add observers.
        viewModel?.getBookingDetailData()?.observe(this, this)
    }

    override fun onRefresh() {
        retry()
    }

    /**
     * All refresh paths end here: swipe, the voucher onRefresh, the PayEazy result and bus events
     * 11 and 99. Loading is shown first, then the booking data is observed again.
     */
    override fun retry() {
        setLoadingVisible(visible = true)
        viewModel?.getBookingDetailData()?.observe(this, this)
    }

    /**
     * CLEAR_TOP brings back an existing MainActivity on the first page instead of stacking another
     * one. QSR tells it whether the booking was QSR.
     */
    fun openHome() {
        val i = Intent(context, MainActivity::class.java)
        i.putExtra("PAGE_NUMBER", 0)
        i.putExtra("QSR", bookingDetail != null && bookingDetail!!.isQsr)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 552 is the request code the pay-bill click passes, so returning from PayEazy reloads the
        // booking.
        if (requestCode == 552) {
            retry()
        } else if (requestCode == 1331) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selfContacts =
                    data.getSerializableExtra("Selected Contacts") as ArrayList<*>?
                if (selfContacts != null) {
                    val bundle = Bundle()
                    bundle.putInt("type", 20)
                    if (bookingDetail != null && referralCode != null) {
                        val message =
                            bookingDetail!!.shareText?.replace("<referral_code>", referralCode!!)
                        bundle.putString("Message", message)
                    } else {
                        // Without a loaded booking or a referral link, the message is empty.
                        bundle.putString("Message", "")
                    }

                    bundle.putSerializable("Selected Contacts", selfContacts)
                    val bottomDialogFragment = CommonDialogBottomSheet.newInstance(bundle)
                    bottomDialogFragment.setListListener(this)
                    bottomDialogFragment.show(childFragmentManager, null)
                }
            }
        }
    }

    // ---- from piece 8






    // true while the loaded booking is shown in festive mode



    override fun onClick(view: View) {
        // Handles taps by id from the views wired in initViewModel and setupActionButtons. Ids
        // without a branch do nothing.
        when (view.id) {
            R.id.uploadBillBtn -> {
                // When uploaded bills exist, their images are shown. Otherwise the upload flow
                // starts.
                if (canUploadBills) {
                    val bundle = Bundle()
                    bundle.putInt("id", 0)
                    bundle.putSerializable("billimagelist", bookingDetail?.bookingBill?.bills)
                    openGenericFragment(bundle, AttachFragment.GENERIC_IMAGE_FRAGMENT)

                } else openUploadBills()
            }

            R.id.menuBtn -> {
                bookingDetail?.let {
                    if (it.deals?.menu != null) {
                        val bundle = Bundle()
                        bundle.putString("title", "Menu")
                        // The menu file is opened through an embedded document viewer inside the
                        // in-app web screen.
                        bundle.putString("url", "http://docs.google.com/viewer?embedded=true&url=" + bookingDetail?.deals?.menu)
                        (activity as BaseActivity?)?.openFragment(bundle, AttachFragment.WEB_FRAGMENT)
                    }
                }
            }
            R.id.cancelBookingTV -> {
                // A non-null reason marks the cancellation for tracking on the next successful
                // load. Similar restaurants are fetched first, and their response opens the cancel
                // sheet in onChanged.
                cancelReason = ""

                val response = viewModel?.getSimilarRestaurants(bookingDetail?.restaurant?.action_url)
                response?.observe(this, this)
            }
            R.id.getDirectionTV, R.id.directionTV -> {
                trackMapViewed()

                val lat = bookingDetail!!.restaurant!!.location!!.latitude!!
                val lng = bookingDetail!!.restaurant!!.location!!.longitude!!
                val name = bookingDetail!!.restaurant!!.name
                val locality = bookingDetail!!.restaurant!!.location!!.locality
                openMap(lat, lng, name, locality)
            }
            R.id.modifyBookingTV -> {
                val bundle = Bundle()
                var url: String? = bookingDetail?.restaurant?.action_url
                if (StringUtils.isNotEmpty(bookingDetail?.dateEpoch)) {
                    // dateEpoch has the "yyyy-MM-dd HH:mm:ss" form, so splitting on a space puts
                    // the date in arr[0] and the time in arr[1]. Both are added to the restaurant
                    // URL as query parameters, joined with "&" when it already has a query and "?"
                    // otherwise.
                    val arr = bookingDetail?.dateEpoch!!.split(" ".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()
                    val date = "date=" + arr[0] + "&time=" + arr[1]
                    if (url != null && url.contains("?"))
                        url = "$url&$date"
                    else url = "$url?$date"

                    // The calendar starts at the current time and takes the booking time when
                    // parsing succeeds.
                    val cal = Calendar.getInstance()
                    try {
                        bookingDetail?.dateEpoch?.let {
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(
                                it
                            )
                        }?.let { cal.time = it }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    bundle.putSerializable("calendar", cal)
                    bundle.putSerializable("time", arr[1])
                }
                bookingDetail?.pax?.let { bundle.putInt("Pax", it.toInt()) }
                bundle.putString("id", url)
                bundle.putString("Booking ID", bookingDetail?.id.toString())
                bundle.putBoolean("FROM MODIFY BOOKING", true)
                bundle.putString("user_name", bookingDetail?.name)
                bookingDetail?.let { bundle.putBoolean("new_rdv_layout", it.new_rdv_layout) }
                if (bookingDetail?.rescheduling_parameters != null) {
                    bundle.putString("Deal Type", bookingDetail?.rescheduling_parameters?.default_deal_type)
                }

                val fragment: DialogFragment = ModifyBookingBottomSheet.newInstance(bundle)
                fragment.show(childFragmentManager, fragment.javaClass.simpleName)
            }
            R.id.payBillBtn -> {
                // PayEazy opens for a result, with code 552, only when its button is enabled.
                if (bookingDetail?.payeazy?.buttonStatus == true) {
                    val bundle = Bundle()
                    bundle.putString(
                        "Restaurant ID", bookingDetail?.restaurant?.action_url
                    )
                    bundle.putString(
                        "Booking ID", bookingDetail?.id.toString()
                    )
                    bundle.putString(
                        "source",
                        getString(R.string.booking_details))
                    openGenericFragmentForResult(bundle, AttachFragment.PAYEAZY_FRAGMENT,
                        552)
                } else {
                    MessageUtils.showToast(activity, "This functionality is not enabled now.")
                }
            }
            R.id.option_rl, R.id.transactionCard -> {
                if(StringUtils.isNotEmpty(bookingDetail?.transaction_id)) {
                    val bundle = Bundle()
                    bundle.putString("transaction_details", bookingDetail?.transaction_id)
                    openGenericFragment(bundle, AttachFragment.TRANSACTION_DETAIL_FRAGMENT)
                }
            }

            R.id.restaurantImage, R.id.restaurantLocation, R.id.restaurantName -> if (bookingDetail?.restaurant != null) {
                val bundle = Bundle()
                bundle.putString("id", bookingDetail!!.restaurant!!.action_url)
                bundle.putString("title", bookingDetail!!.restaurant!!.name)
                openGenericFragment(bundle, AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
            }
            R.id.bannerIV -> {
                Utils.openLinkWithSource(requireContext(), bookingDetail?.primeBanner?.action_url_regular, bookingDetail?.primeBanner?.action_type_regular, "Banner Booking Details")
            }
        }
    }

    /**
     * Dispatches every observed result by its type. Booking details may switch between festive
     * Compose and the regular layout, then get bound, handle the upload-bills open request and
     * track the visit. Similar restaurants open the cancel sheet, and share and chat responses
     * dismiss the progress dialog and show a message.
     */
    override fun onChanged(response: Any?) {
        if (response is BookingDetailResponse) {

            if (response.bookingDetail != null) {
                // Each response decides festive mode afresh, and a missing flag means regular
                // mode.
                isDataLoaded = response.bookingDetail?.festiveMode ?: false
                if (isDataLoaded) {
                    if (!festiveThemeApplied) {
                        setFestiveBooking()
                        festiveThemeApplied = true
                    }
                    // Festive bookings hand the detail to the Compose screen through bookingState
                    // and skip the regular binding.
                    viewModel?.bookingState?.value = DetailEvent.SuccessState(response.bookingDetail)
                    setLoadingVisible(false)

                    return
                } else {
                    // A booking that stopped being festive restores the navigation bar and the
                    // regular views, then reruns initUi. initUi takes its regular branch, because
                    // festiveThemeApplied is already true.
                    if (festiveThemeApplied) {
                        AppUtility.setNavigationBarColor((context as Activity).window, resources.getColor(R.color.white), false)
                        mBinding.rootLayout2.visibility = View.VISIBLE
                        mBinding.composeContainer.visibility = View.GONE
                        initUi()
                    }
                }
                // A booking without an id is treated as a failure. When the response carries an
                // action URL, a Try Again dialog routes that URL through onDialogActionClicked.
                if (response.bookingDetail?.id != null) {
                    mBinding.lottieAnimation.cancelAnimation()
                    showBookingDetail(response)

                    // The upload-bills request from the arguments is honoured only once, guarded
                    // by isRefreshing.
                    if (arguments != null && requireArguments().containsKey("ACTION_OPEN")) {
                        if (!isRefreshing) {
                            if (UploadBillsFragment::class.java.simpleName == requireArguments().getString("ACTION_OPEN")) {
                                isRefreshing = true
                                setLoadingVisible(false)
                                openUploadBills()
                            }
                        }
                    }
                    trackBookingDetailVisited(response.bookingDetail)

                } else if (StringUtils.isNotEmpty(response.getActionUrl())) {
                    mBinding.swipeRefresh.isRefreshing = false
                    setLoadingVisible(false)
                    DialogUtils.showActionDialog(context,
                        null,
                        response.getMessage(),
                        "Try Again",
                        null,
                        AppCompatResources.getDrawable(requireContext(), R.drawable.something_went_wrong)) { dialog, which -> onDialogActionClicked(response, this, dialog, which) }

                }

            } else {
                // In festive mode, failed responses go to the Compose screen as an error state.
                if (isDataLoaded && festiveThemeApplied) {
                    viewModel?.bookingState?.value = DetailEvent.DetailErrorState(
                        response.statusCode,
                        response.errorType,
                        response.errorResponse)
                    return
                }
                mBinding.swipeRefresh.isRefreshing = false
                showErrorView(0, response.errorMessage)
                setLoadingVisible(false)

            }
        } else if (response is ExploreSubItemsResponse2) {
            // Similar restaurants mean the fetch started by the cancel click has finished. The
            // sheet gets the screen height, a confirmation line with the restaurant name and time,
            // and the warning text. Its confirm button calls onCancelBookingClicked.
            setLoadingVisible(false)
            val time = Utils.formatDate(bookingDetail?.dateEpoch, "yyyy-MM-dd HH:mm:ss", "hh:mm a")
            val bundle = Bundle()
            bundle.putInt("Height", mBinding.root.measuredHeight)
            bundle.putString("booking_detail", "Still want to cancel the existing booking at ‘" + bookingDetail?.restaurant?.name + "’ for " + time + "?")
            bundle.putString("saving", bookingDetail?.cancellation_warning_text)
            val fragment: DialogFragment = CancelBookingBottomSheet.newInstance(bundle, response.exploreSubItems) { v -> onCancelBookingClicked(this@NewBookingDetailFragment, v) }
            fragment.show(childFragmentManager, fragment.javaClass.simpleName)

        } else if (response is MessageResponse2) {
            progressDialog?.dismiss()
            // A successful share with a message shows it as info. Otherwise the server message is
            // shown as an error, or a fallback text when the message is empty.
            if (response.isSuccess && !StringUtils.isEmpty(response.message)) response.message?.let {
                MessageUtils.showInfo(mBinding.root,
                    it,
                    null,
                    0)
            } else if (StringUtils.isEmpty(response.message)) MessageUtils.showError(mBinding.root,
                "An error occurred in sharing your booking", "Oops!") else MessageUtils.showError(mBinding.root,
                response.message,
                "Oops!")
        } else if (response is ChatSupportResponse) {
            progressDialog?.dismiss()
            // A chat URL opens in a custom tab. Without one, an error suggests calling instead.
            if (StringUtils.isNotEmpty(response.getUrl())) Utils.openInCustomTab(context, response.getUrl()) else {
                MessageUtils.showError(mBinding.rootLayout2,
                    "Chat support is not available right now. Please give us a call.",
                    "")
            }
        }
    }




    // ---- from piece 9


    private val bookingReceiver = object : BroadcastReceiver() {
        // A HOME broadcast removes this fragment and finishes its BookingDetailActivity.
        // commitAllowingStateLoss lets the removal go through even after state has been saved.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == InternalLinks.HOME) {
                parentFragmentManager.beginTransaction().remove(this@NewBookingDetailFragment).commitAllowingStateLoss()
                (activity as? BookingDetailActivity)?.finish()
            }
        }
    }


    /**
     * The share item uses a custom action view, so the parent view inside it gets its own click
     * listener leading to onShareClick. The toolbar icons are tinted white.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.booking_detail_menu, menu)
        val actionView = menu.findItem(R.id.action_share).actionView
        if (actionView != null) {
            val parent = actionView.findViewById<View>(R.id.parent)
            parent?.setOnClickListener { v -> onShareClick(v) }
        }
        val activity = activity as BookingDetailActivity?
        activity?.tintToolbarIcons(Color.WHITE, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The menu callbacks run only when setHasOptionsMenu is set.
        setHasOptionsMenu(true)
        // Paired with the unregister in onDestroyView; onLoggedIn only receives bus events while
        // registered.
        BusProvider.bus.register(this)
        // Registered here and unregistered in onDestroy, so HOME broadcasts are received for the
        // fragment's lifetime rather than its view's.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(bookingReceiver, IntentFilter(InternalLinks.HOME))
        // The referral link starts generating before the view exists, and sharing stays
        // unavailable until it finishes.
        shareReferralLink()
        // mBinding is lateinit, so no binding access may happen before this line.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_detail, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        BusProvider.bus.unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(bookingReceiver)
        super.onDestroy()
    }

    /**
     * Handles bus events with integer payloads. 11 and 99 reload. 22 calls the restaurant through
     * ACTION_CALL, which needs the call permission, and -22 opens the dialer with the number
     * instead; both calls are tracked. Other values are ignored.
     */
    @Subscribe
    fun onLoggedIn(event: Int?) {
        when (event) {
            11 -> retry()
            99 -> retry()
            22 -> {
                startActivity(Intent(Intent.ACTION_CALL, Uri.fromParts("tel", bookingDetail?.restaurant?.phone, null)))
                trackCallClick()
            }
            -22 -> {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", bookingDetail?.restaurant?.phone, null)))
                trackCallClick()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                // Both menu items fall back to the default handling until a booking and a referral
                // link exist.
                if (activity == null || requireActivity().isFinishing || this.bookingDetail == null || this.referralCode == null) {
                    return super.onOptionsItemSelected(item)
                }
                trackEvent(getString(R.string.me_tell_frnd), "Share", "")
                (activity as BaseActivity?)?.shareWithFriends(
                    bookingDetail?.shareText?.replace("<referral_code>", referralCode!!), getString(R.string.me_tell_frnd), ""
                )
                true
            }

            R.id.action_support -> {
                if (activity == null || requireActivity().isFinishing || this.bookingDetail == null || this.referralCode == null) {
                    return super.onOptionsItemSelected(item)
                }
                // The support tooltip carries the restaurant phone, and its action opens the help
                // sheet with the same number.
                val bundle = Bundle()
                bundle.putString("support_number", restaurantPhone)
                activity?.findViewById<View>(item.itemId)?.let { toggleTooltip(it, bundle) }
                // The listener is set on whichever popup toggleTooltip left in tooltipPopup,
                // including one it has just dismissed.
                tooltipPopup?.setListener(object : TooltipPopup.TooltipListener {
                    override fun onDismiss() {
                    }

                    override fun onAction() {
                        val helpBottomSheet = HelpBottomSheet.newInstance(Bundle().apply {
                            putString("support_number", restaurantPhone)
                        })
                        helpBottomSheet.show(childFragmentManager, null)
                    }
                })
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        AppLog.logInfo("ONRESUME", "onRESUME")
    }

    override fun getContentView(): View {
        return mBinding.swipeRefresh
    }



    /**
     * Wires the click targets to onClick, shows loading and starts observing the booking, whose
     * result arrives in onChanged. bookingSuccess is read from the arguments here, and
     * updateBookingStatus reads it when the result is bound.
     */
    override fun initViewModel() {
        setErrorVisible("", false)
        mBinding.toolbar.guestsText.setOnClickListener(this)
        mBinding.toolbar.mapView.setOnClickListener(this)
        mBinding.toolbar.amountText.setOnClickListener(this)
        mBinding.toolbar.reviewText.setOnClickListener(this)
        mBinding.toolbar.couponText.setOnClickListener(this)
        mBinding.descriptionText.setOnClickListener(this)
        mBinding.priceText.setOnClickListener(this)
        mBinding.iconBinding.amountText.setOnClickListener(this)
        mBinding.logoImage.setOnClickListener(this)
        mBinding.summaryBinding.contentLayout.setOnClickListener(this)
        mBinding.detailsBinding.container.setOnClickListener(this)
        setLoadingVisible(true)
        viewModel?.getBookingDetailData()?.observe(this, this)

        arguments?.let {
            if (it.containsKey("booking-success") && it.getBoolean("booking-success")) {
                bookingSuccess = true
            }
        }

        // Posting waits until the view has been laid out before asking for a review.
        mBinding.toolbar.reviewText.post {
            requestReview(this)
        }
    }

    override fun initToolbar() {
        // Consumes clicks so they don't fall through to the views below
        mBinding.linearLayout.setOnClickListener { }
    }}
