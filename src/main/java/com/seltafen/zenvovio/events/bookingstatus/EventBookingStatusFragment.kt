/*
 * Shows the status of one event booking in a Compose screen and reacts to the actions taken there.
 * onViewCreated reads the "transaction_details" argument and asks BookingStatusViewModel for the
 * status. onChanged turns each BookingStatusResponse into a success or error state, keeps the
 * booking id and status, and sends an analytics event. Screen actions reach the fragment through
 * the EventDetailCallbacks object. A free booking is submitted as a PaymentUrlTask, and its
 * PaymentStatusResponse comes back over the Otto bus, which triggers a reload; the bus
 * registration lasts from onCreateView to onDestroyView.
 */
package com.seltafen.zenvovio.events.bookingstatus

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.EventDetailCallbacks
import com.seltafen.zenvovio.events.bookingstatus.composeScreen.EventBookingStatusScreen
import com.seltafen.zenvovio.events.bookingstatus.model.EventBookingStatusData
import com.seltafen.zenvovio.events.bookingstatus.model.EventCart
import com.seltafen.zenvovio.events.bookingstatus.response.BookingStatusResponse
import com.seltafen.zenvovio.events.bookingstatus.viewmodel.BookingStatusViewModel
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData
import com.seltafen.zenvovio.events.eventDetails.model.Location
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.response.PaymentStatusResponse
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.HelpBottomSheet
import com.seltafen.zenvovio.task.PaymentUrlTask
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.squareup.otto.Subscribe
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implementing Observer<Any> lets this one instance observe every LiveData that loadBookingStatus
 * returns, and onChanged drops any value that is not a BookingStatusResponse.
 */
class EventBookingStatusFragment : BaseFragment(), Observer<Any> {
    /**
     * The ViewModel is created on first use and scoped to this fragment through createViewModel.
     */
    private val viewModel by lazy { createViewModel(this) }
    /**
     * Id taken from the arguments in onViewCreated and used again when onDismiss reloads the
     * status.
     */
    private var transactionDetails: String? = null
    /**
     * Set by onShare and cleared half a second later, so share taps made while it is true do
     * nothing.
     */
    private var shareInProgress = false


    /**
     * Builds the analytics map for a booking visit from whatever fields are present and sends it.
     * A missing field either leaves its key out or stores null.
     */
    private fun trackEventBookingVisit(data: EventBookingStatusData?) {
        val map = HashMap<String, Any?>()

        map["event_name"] = data?.eventDetail?.eventName
        val location = data?.eventDetail?.location
        if (location != null) {
            // Location ids arrive as strings and are kept only when they parse to a non-zero Int;
            // for example "12" is stored as 12, while "0" or "abc" are left out.
            location.eventCity?.toIntOrNull()?.let { if (it != 0) map["event_city"] = it }
            location.eventRegion?.toIntOrNull()?.let { if (it != 0) map["event_region"] = it }
            location.eventArea?.toIntOrNull()?.let { if (it != 0) map["event_area"] = it }
            location.eventSubarea?.toIntOrNull()?.let { if (it != 0) map["event_subarea"] = it }
            location.eventGroup?.toIntOrNull()?.let { if (it != 0) map["event_group"] = it }
        }

        var isFree = false

        // The event type is recorded only for cash payments with a non-empty cart. Prices [0.0,
        // 150.0] give "Hybrid: Free and Paid Event" and set isFree; an item with a null price
        // counts as neither free nor paid.
        if (data?.paymentType == "cash") {
            data.eventsCart?.takeIf { it.isNotEmpty() }?.let { cart ->
                val containsFree = cart.any { it.price == 0.0 }
                val containsPaid = cart.any { (it.price ?: 0.0) > 0 }

                val eventType = when {
                    containsFree && containsPaid -> "Hybrid: Free and Paid Event"
                    containsFree -> "Free Event"
                    containsPaid -> "Paid Event"
                    else -> " "
                }
                isFree = containsFree
                map["event_type"] = eventType
            }
        }

        // The field is parsed as a UTC timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z', and
        // the same Date is stored under both the date key and the time-slot key.
        val epoch = data?.eventDetail?.dateTimeEpoch
        if (StringUtils.isNotEmpty(epoch)) {
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }

            val date = inputFormat.parse(epoch!!)

            date?.let {
                map["event_date"] = it
                map["event_ticket_time_slot"] = it
            }
        }

        val normalTicketTypes = ArrayList<String>()
        // Ticket titles are collected in cart order, and the list stays empty when there is no
        // cart.
        data?.eventsCart?.forEach { normalTicketTypes.add(it.title!!) }
        map["event_ticket_type"] = normalTicketTypes
        map["booking_type"] = "Event Booking"
        map["event_tickets"] = data?.totalTicketCount

        // A free booking always reports amount_to_pay, even when it is 0.0. Any other booking
        // reports it only when it is above zero, so a paid booking with a missing amount omits the
        // key.
        val amountToPay: Double? = data?.transactions?.bookingAmount
        var amount = amountToPay ?: 0.0
        if (isFree) {
            map["amount_to_pay"] = amount
        } else if (amount > 0) {
            map["amount_to_pay"] = amount
        }


        // Coupon keys are added only when couponPayment is positive, and missing codes become an
        // empty string.
        data?.transactions?.let {
            var couponPayment: Double = it.couponPayment ?: 0.0

            if (couponPayment > 0) {
                map["coupon_code_applied"] = it.couponCodesApplied ?: ""
                map["coupon_discount_availed"] = couponPayment
            }
        }

        TrackingUtils.Builder().setContext(activity)
            .enrichAndTrack(
                map, getString(R.string.event_booking_detail_visited), true
            )
    }


    /**
     * Passed to EventBookingStatusScreen in onCreateView, so every user action on the screen calls
     * one of these methods.
     */
    private val listener = object : EventDetailCallbacks {
        override fun dialNumber(phone: String) {
            if (StringUtils.isNotEmpty(phone)) {
                val intent = Intent(
                    Intent.ACTION_DIAL, Uri.fromParts(
                        "tel", phone, null
                    )
                )
                startActivity(intent)
            }
        }

        override fun openRestaurant(id: String?, title: String?) {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("title", title)
            (context as? BaseActivity)?.startGenericActivity(
                bundle,
                GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
            )
        }

        // A missing or unparseable latitude or longitude becomes 0.0 before the map chooser opens.
        override fun openMap(loc: Location?, title: String?, add: String?) {
            (context as BaseActivity).openMapChooser(
                loc?.lat?.toDoubleOrNull() ?: 0.0,
                loc?.lng?.toDoubleOrNull() ?: 0.0,
                title,
                add
            )
        }

        override fun openLink(url: String?) {


            // A link is followed only when the URL is non-empty, the activity is not finishing and
            // the host is a BaseActivity. It goes to DeeplinkHandler with an empty Bundle.
            if (!StringUtils.isEmpty(url) && (activity == null || !activity!!.isFinishing)) {
                if (activity is BaseActivity) {
                    (activity as BaseActivity).let {
                        DeeplinkHandler(
                            it
                        ).handleDeeplink(
                            Uri.parse(url),
                            Bundle()
                        )
                    }
                }
            }
        }

        override fun onHelp() {
            // Opens the help sheet with the prime call number.
            val sheet = HelpBottomSheet.newInstance(Bundle().apply {
                putString("support_number", SharedPref.getPrimeCall())
                putBoolean("isDarkTheme", true)
            })
            sheet.show(childFragmentManager, null)
        }

        // The flag is set before sharing and cleared after a 500 ms delay in the view lifecycle
        // scope, and a null id or link is shared as an empty string.
        override fun onShare(idOrLink: String?) {
            if (shareInProgress) return
            shareInProgress = true

            shareContent(idOrLink ?: "", "Share this event", "")

            // Ignore repeated share taps for half a second
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500L)
                shareInProgress = false
            }
        }

        // A freebie booking is requested directly and takes precedence over checkout. When neither
        // flag is set, nothing happens.
        override fun onToggle(isFreebie: Boolean, getPaymentCallback: Boolean) {
            if (isFreebie) {
                fetchBookingLead()
            } else if (getPaymentCallback) {
                openEventCheckout()
            }
        }

        override fun onRefresh() {
            finishBookingFlow()
        }

        // Closing a dialog reloads the status with isInit false, so the screen first enters the
        // Refreshing state.
        override fun onDismiss() {
            loadBookingStatus(transactionDetails, false)
        }

    }

    /**
     * Unless isInit is true, the state is set to Refreshing before the request. Each call observes
     * the newly returned LiveData with this fragment, tied to the view lifecycle.
     */
    private fun loadBookingStatus(id: String?, isInit: Boolean = false) {
        if (!isInit) viewModel.bookingState.value = DetailEvent.Refreshing
        viewModel.loadBookingStatus(id).observe(viewLifecycleOwner, this)
    }

    /**
     * Shows the loader and submits the task with the id saved by onChanged, or "" if no load has
     * succeeded yet. The loader is hidden again only when a later BookingStatusResponse reaches
     * onChanged.
     */
    private fun fetchBookingLead() {
        setLoadingVisible(true)
        AppExecutors.getExecutor().submit(
            PaymentUrlTask(
                viewModel.bookingId ?: "", KeyConstants.PaymentType.EVENTS, 0, true, null
            )
        )
    }

    /**
     * Works only from a SuccessState. It rebuilds the checkout input from the booked cart, and
     * selectedSlot is set only when both dateData and slotData exist.
     */
    private fun openEventCheckout() {
        val data = viewModel.bookingState.value
        val successState = data as? DetailEvent.SuccessState ?: return
        val event = successState.data as EventBookingStatusData?
        val checkoutData = if (event != null) {
            EventCheckoutData(
                eventDetail = event.eventDetail,
                selectedTickets = HashMap(
                    buildTicketCouponMap(
                        tickets = event.eventsCart, currency = event.currency
                    )
                ),
                selectedSlot = event.dateData?.let { date ->
                    event.slotData?.let { slot -> Pair(date, slot) }
                }
            )
        } else null

        (context as? BaseActivity)?.startGenericActivity(Bundle().apply {
            putSerializable("event_data", checkoutData)
            putBoolean("fromEventBookingStatus", true)
        }, GenericActivity.AttachFragment.EVENTS_CHECKOUT_FRAGMENT)
    }


    /**
     * These base-class hooks do nothing; the view is built in onCreateView and the setup happens
     * in onViewCreated.
     */
    override fun getContentView(): View? = null
    override fun initToolbar() = Unit
    override fun initUi() = Unit
    override fun initViewModel() = Unit
    override fun initListeners() = Unit
    override fun retry() = Unit
    /**
     * Loader visibility is written into the ViewModel's isLoading LiveData and not applied to a
     * view here.
     */
    override fun setLoadingVisible(isLoaderVisible: Boolean) {
        viewModel.isLoading().value = isLoaderVisible
    }

    @Subscribe
    fun onBookingLeadResponse(response: PaymentStatusResponse) {
        // Bus events can arrive while the fragment has no activity or no view, and reloading then
        // would touch a missing view lifecycle.
        if (activity == null || view == null) return
        // isInit is true, so no Refreshing state is set and the loader from fetchBookingLead stays
        // visible until onChanged.
        loadBookingStatus(viewModel.bookingId, true)
    }

    /**
     * Hides the loader for every booking response. A success stores the data, its transaction
     * status and its id, and the id is what fetchBookingLead and the bus reload use later. A
     * failure stores the status code, error type and error body for the screen.
     */
    override fun onChanged(resp: Any) {
        if (resp !is BookingStatusResponse) return
        setLoadingVisible(false)
        if (resp.isSuccess) {
            viewModel.bookingState.value = DetailEvent.SuccessState(resp.getBookingStatusData())
            viewModel.setBookingStatus(resp.getBookingStatusData()?.transactionStatus)
            viewModel.bookingId = resp.getBookingStatusData()?.id
            trackEventBookingVisit(resp.getBookingStatusData())

        } else {
            viewModel.bookingState.value = DetailEvent.DetailErrorState(
                resp.statusCode, resp.errorType, resp.errorResponse
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The result of the base call is not used; this method returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        // Paired with unregister in onDestroyView, so bus events reach this fragment until its
        // view is destroyed.
        BusProvider.bus.register(this)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Wraps a full-size ComposeView in a ConstraintLayout; with no context the method returns
        // null.
        val snackBarHolder = context?.let { it ->
            val composeView = ComposeView(it)
            context?.let { ctx ->
                ConstraintLayout(ctx).apply {
                    addView(composeView, params)
                    composeView.setContent {
                        TextSizes.Provide {
                            EventBookingStatusScreen(listener)
                        }
                    }
                }
            }
        }
        return snackBarHolder
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.bus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionBar?.hide()

        // Setup edge-to-edge and status bar
        val window = requireActivity().window
        window?.let { w ->
            AppUtility.setLightStatusBarIcons(w, view, false)
            val activity = activity as GenericActivity?
            val binding = activity?.mainBinding
            binding?.root?.let { root ->
                AppUtility.applyWindowInsets(root, top = false, bottom = false)
            }
            // On Android 15 and later the bar colors are set through AppUtility. Earlier versions
            // use enableEdgeToEdge with a transparent dark status bar and a gray navigation bar,
            // or black if there is no context.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                view.context?.let {
                    AppUtility.setSystemBarColors(
                        w,
                        ContextCompat.getColor(it, R.color.gray_shade_111111),
                        lightIcons = false
                    )
                }
            } else {
                activity?.enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
                    navigationBarStyle = SystemBarStyle.dark(
                        context?.let {
                            ContextCompat.getColor(it, R.color.gray_shade_111111)
                        } ?: Color.BLACK
                    ),
                )
            }
        }

        // Only the key's presence is checked, so a key with a null value still starts a load with
        // a null id. Without the key, a toast is shown and the screen goes back.
        val args = arguments
        if (args != null && args.containsKey("transaction_details")) {
            transactionDetails = arguments?.getString("transaction_details")
            loadBookingStatus(transactionDetails, false)
        } else {
            MessageUtils.showToastWithDuration(context, "Invalid Id", 1)
            activity?.onBackPressed()
        }

    }

    private fun createViewModel(fragment: EventBookingStatusFragment): BookingStatusViewModel {
        return ViewModelProvider(fragment).get(BookingStatusViewModel::class.java)
    }

    /**
     * Only a completed booking (its status matches R.string.complete, ignoring case) opened with
     * "from_summary" returns to MainActivity on page 1, clearing the activities above it. Every
     * other case just finishes the activity.
     */
    fun finishBookingFlow() {
        if (viewModel.bookingStatus != null && getString(R.string.complete).equals(
                viewModel.bookingStatus,
                ignoreCase = true
            )
        ) {
            if (requireArguments().containsKey("from_summary")) {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("PAGE_NUMBER", 1)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                activity?.finish()
            } else {
                activity?.finish()
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Maps each cart item's Ticket, with the booking currency (or "") put into its price, to that
     * item's couponCount. Items that produce equal tickets collapse into one key, and the later
     * count wins.
     */
    fun buildTicketCouponMap(
        tickets: List<EventCart>?, currency: String?
    ) = buildMap {
        tickets?.forEach {
            put(
                it.toTicket().let { key ->
                    key.copy(price = key.price?.copy(currency = currency.orEmpty()))
                },
                it.couponCount
            )
        }
    }

    companion object {
        /**
         * A null bundle leaves the arguments unset, which sends onViewCreated down its "Invalid
         * Id" path.
         */
        fun newInstance(bundle: Bundle?): EventBookingStatusFragment {
            val fragment = EventBookingStatusFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
