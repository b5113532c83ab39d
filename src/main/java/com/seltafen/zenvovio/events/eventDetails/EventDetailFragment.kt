/*
 * Hosts a Compose event-detail screen inside a fragment and connects its user actions to view
 * model requests, navigation and analytics. On view creation it styles the system bars, reads
 * "event_id" from the arguments, starts the detail and similar-events loads, and builds the
 * callbacks object. Each load first sets its view model state to Refreshing, then observes the
 * returned LiveData with the fragment itself as observer. onChanged tells the results apart by
 * response type and writes success or error states back into the matching state holder, which the
 * screen reads.
 */
package com.seltafen.zenvovio.events.eventDetails

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.coupon.bottomsheet.CouponDetailBottomSheet
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.events.EventDetailActions
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.eventDetails.composeScreen.EventDetailScreen
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.events.eventDetails.model.Location
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.events.eventDetails.response.EventDetailResponse
import com.seltafen.zenvovio.events.eventDetails.response.EazyPointEventResponse
import com.seltafen.zenvovio.events.eventDetails.viewmodel.EventDetailViewModel
import com.seltafen.zenvovio.events.listing.response.EventListingResponse
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import unnamed.EventDetails

/**
 * Acts as a single Observer<Any?> for all three request kinds, so one onChanged handles detail,
 * similar-event and points responses.
 */
class EventDetailFragment : BaseFragment(), Observer<Any?> {

    /**
     * Blocks repeated share taps in onIdSelect until a 500 ms reset runs.
     */
    private var shareInProgress = false
    /**
     * Stays null until setupCallbacks runs in onViewCreated; it is the object handed to
     * EventDetailScreen.
     */
    private var callbacks: EventDetailActions? = null

    /**
     * Lazy, so ViewModelProvider is asked only on first use; scoping to this fragment keeps one
     * view model per fragment.
     */
    private val viewModelLazy = lazy {
        createViewModel()
    }

    companion object {
        /**
         * When args is null the fragment keeps no arguments, so the later "event_id" lookup yields
         * null.
         */
        fun newInstance(args: Bundle?): EventDetailFragment {
            val fragment = EventDetailFragment()
            if (args != null) fragment.arguments = args
            return fragment
        }
    }

    override fun initViewModel() {}
    override fun initUi() {
    }

    override fun initListeners() {
    }

    override fun retry() {
    }

    private fun createViewModel(): EventDetailViewModel {
        return ViewModelProvider(this)[EventDetailViewModel::class.java]
    }

    override fun initToolbar() {
        //Not Required
    }

    private fun getViewModel(): EventDetailViewModel {
        return viewModelLazy.value
    }

    /**
     * Sets the points state to Refreshing before the request so the screen can show progress. The
     * result arrives in onChanged as an EazyPointEventResponse, sent with the stored user name (or
     * guest) and phone (or empty).
     */
    private fun bookTickets(eventId: String?, tickets: ArrayList<Ticket>) {

        getViewModel().getPointsState().value = DetailEvent.Refreshing
        getViewModel().redeemPoints(
            eventId,
            SharedPref.getUserNameOrGuest(),
            SharedPref.getPhoneOrEmpty(),
            tickets
        ).observe(viewLifecycleOwner, this)
    }

    /**
     * The response comes back to onChanged as an EventDetailResponse.
     */
    private fun loadEventDetail(eventId: String?) {

        getViewModel().getDetailState().value = DetailEvent.Refreshing
        getViewModel().loadEventDetail(eventId).observe(viewLifecycleOwner, this)
    }

    /**
     * Uses the stored location code and coordinates together with the event id; the result comes
     * back as an EventListingResponse.
     */
    private fun loadNearbyEvents(eventId: String?) {

        getViewModel().getListingState().value = DetailEvent.Refreshing
        val cityId = SharedPref.getLocationCode()
        val lat = SharedPref.getLocationLat()
        val lng = SharedPref.getLocationLng()
        getViewModel().loadSimilarEvents(cityId, lat, lng, eventId)
            .observe(viewLifecycleOwner, this)
    }

    /**
     * Values of any other type are ignored. A failed listing response writes nothing, so the
     * listing state stays as the last value set.
     */
    override fun onChanged(value: Any?) {

        if (value is EventDetailResponse) {

            if (value.isSuccess) {
                getViewModel().getDetailState().value = DetailEvent.SuccessState(value.getEventDetail())
                // The visit is tracked only after a successful detail load, so every refresh that
                // succeeds tracks it again.
                trackEventVisited(value.getEventDetail())
            } else {
                getViewModel().getDetailState().value =
                    DetailEvent.DetailErrorState(
                        value.statusCode,
                        value.errorType,
                        value.errorResponse
                    )
            }
        } else if (value is EventListingResponse) {

            if (value.isSuccess) {
                getViewModel().getListingState().value = DetailEvent.SuccessState(value.data)
            }
        } else if (value is EazyPointEventResponse) {

            if (value.isSuccess) {
                getViewModel().getPointsState().value = DetailEvent.SuccessState(value.getEventData())
            } else {
                getViewModel().getPointsState().value =
                    DetailEvent.DetailErrorState(
                        value.statusCode,
                        value.errorType,
                        value.errorResponse
                    )
                // On points failure the error state is set first, then the server message is shown
                // as a toast.
                MessageUtils.showToast(context, value.message)
            }
        }
    }

    /**
     * Builds the analytics map for a detail visit; keys are added only when their values parse.
     * For example, an eventId of "summer-fest-1234" splits to ["summer","fest","1234"], and the
     * last piece gives event_id 1234.
     */
    private fun trackEventVisited(eventDetail: EventDetail?) {

        val map = HashMap<String, Any?>()
        map["event_name"] = eventDetail?.eventName

        //eventId to int
        if (!eventDetail?.eventId.isNullOrEmpty()) {
            // dropLastWhile removes trailing empty pieces, so an id such as "fest-12-" still
            // yields "12".
            eventDetail?.eventId?.split("-")?.dropLastWhile { it.isEmpty() }?.let {
                val eventIdStr = it.lastOrNull()?.trim { c -> c <= ' ' } ?: ""
                // The regex admits digits only, but toInt can still throw for values past Int
                // range, such as "99999999999"; the catch then leaves event_id out.
                if (eventIdStr.matches(Regex("[0-9]+"))) {
                    try {
                        map["event_id"] = eventIdStr.toInt()
                    } catch (nfe: NumberFormatException) {
                        // Ignore if the value is incompatible
                    }
                }
            }
        }
        map["restaurant_name"] = eventDetail?.restaurantName

        if (StringUtils.isNotNullOrEmpty(eventDetail?.restaurantId)) {
            // The non-empty check above makes the !! hold; toLongOrZero turns unparsable text into
            // 0.
            map["restaurant_id"] = StringUtils.toLongOrZero(eventDetail?.restaurantId!!)
        }

        //event locationDetails to int
        eventDetail?.location?.let {
            // Each location field is kept only if it parses as an Int other than 0, so "0", "abc"
            // or null omit the key.
            it.eventCity?.toIntOrNull()?.takeIf { city -> city != 0 }?.let {
                map["event_city"] = it
            }
            it.eventRegion?.toIntOrNull()?.takeIf { city -> city != 0 }?.let {
                map["event_region"] = it
            }
            it.eventArea?.toIntOrNull()?.takeIf { city -> city != 0 }?.let {
                map["event_area"] = it
            }
            it.eventSubarea?.toIntOrNull()?.takeIf { city -> city != 0 }?.let {
                map["event_subarea"] = it
            }
            it.eventGroup?.toIntOrNull()?.takeIf { city -> city != 0 }?.let {
                map["event_group"] = it
            }
        }

        eventDetail?.priceDetails?.eventType?.let {
            map["event_type"] = it
        }

        // Despite its name, dateTimeEpoch is parsed as a UTC timestamp with milliseconds and a
        // literal Z; a ParseException from text in another form propagates out of this method.
        if (StringUtils.isNotNullOrEmpty(eventDetail?.dateTimeEpoch)) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = simpleDateFormat.parse(eventDetail?.dateTimeEpoch)
            date?.let {
                // The same Date is stored under both the date and the time-slot keys.
                map["event_date"] = date
                map["event_time_slot"] = date
            }
        }

        TrackingUtils.Builder().setContext(activity)
            .enrichAndTrack(map, getString(R.string.eventDetail_visited), true)
    }

    /**
     * Builds the same map as trackEventVisited but sends it under the CTA-clicked event name; used
     * by onEventSelect and onEventBook.
     */
    private fun trackEventCtaClicked(eventDetail: EventDetail?) {

        val map = HashMap<String, Any?>()
        map["event_name"] = eventDetail?.eventName

        //eventId to int
        if (!eventDetail?.eventId.isNullOrEmpty()) {
            eventDetail?.eventId?.split("-")?.dropLastWhile { it.isEmpty() }?.let {
                val eventIdStr = it.lastOrNull()?.trim { c -> c <= ' ' } ?: ""
                if (eventIdStr.matches(Regex("[0-9]+"))) {
                    try {
                        map["event_id"] = eventIdStr.toInt()
                    } catch (nfe: NumberFormatException) {
                        // Ignore if the value is incompatible
                    }
                }
            }
        }
        map["restaurant_name"] = eventDetail?.restaurantName

        if (StringUtils.isNotNullOrEmpty(eventDetail?.restaurantId)) {
            map["restaurant_id"] = StringUtils.toLongOrZero(eventDetail?.restaurantId!!)
        }

        //event locationDetails to int
        eventDetail?.location?.let {
            it.eventCity?.toIntOrNull()?.takeIf { city -> city != 0 }?.let {
                map["event_city"] = it
            }
            it.eventRegion?.toIntOrNull()?.takeIf { city -> city != 0 }?.let {
                map["event_region"] = it
            }
            it.eventArea?.toIntOrNull()?.takeIf { city -> city != 0 }?.let {
                map["event_area"] = it
            }
            it.eventSubarea?.toIntOrNull()?.takeIf { city -> city != 0 }?.let {
                map["event_subarea"] = it
            }
            it.eventGroup?.toIntOrNull()?.takeIf { city -> city != 0 }?.let {
                map["event_group"] = it
            }
        }

        eventDetail?.priceDetails?.eventType?.let {
            map["event_type"] = it
        }

        if (StringUtils.isNotNullOrEmpty(eventDetail?.dateTimeEpoch)) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = simpleDateFormat.parse(eventDetail?.dateTimeEpoch!!)
            date?.let {
                map["event_date"] = date
                map["event_time_slot"] = date
            }
        }

        TrackingUtils.Builder().setContext(activity)
            .enrichAndTrack(map, getString(R.string.edv_CTA_Clicked), true)
    }

    /**
     * Returns null because the view is built directly in onCreateView.
     */
    override fun getContentView(): View? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hides the action bar so the Compose screen draws its own header.
        actionBar?.hide()
        // TextSizes.Provide wraps the screen, and callbacks is read when the content composes.
        val view = ComposeView(requireContext()).apply {

            setContent {
                TextSizes.Provide {
                    EventDetailScreen(callbacks)
                }
            }
        }
        // Wraps the ComposeView in a ConstraintLayout that fills the parent on both axes.
        return ConstraintLayout(requireContext()).apply {
            addView(
                view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup edge-to-edge system bars
        requireActivity().window?.let { window ->
            AppUtility.setLightStatusBarIcons(window, view, false)
            // Apply insets to the activity's main binding root view
            (activity as GenericActivity?)?.mainBinding?.root?.let { rootView ->
                AppUtility.applyWindowInsets(
                    rootView,
                    top = false,
                )
            }
            // On Android 15 and later the bar colors go through AppUtility. Earlier versions use
            // enableEdgeToEdge with a transparent dark status bar and a gray navigation bar,
            // falling back to black when there is no context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                view.context?.let { context ->
                    AppUtility.setSystemBarColors(
                        window,
                        ContextCompat.getColor(context, R.color.gray_shade_111111),
                        true
                    )
                }
            } else { // Pre-Android 15 approach
                activity?.enableEdgeToEdge(
                    SystemBarStyle.dark(0),
                    SystemBarStyle.dark(
                        context?.let { ContextCompat.getColor(it, R.color.gray_shade_111111) }
                            ?: Color.BLACK)
                )
            }
        }
        // A missing argument passes null through to both loads.
        val eventId = arguments?.getString("event_id")
        loadEventDetail(eventId)
        loadNearbyEvents(eventId)
        // Callbacks are built after the loads start; the screen invokes them only on user
        // interaction.
        setupCallbacks()
    }

    private fun setupCallbacks() {
        // The method names do not describe their bodies: onCreate navigates back, onDestroy
        // reloads, onIdSelect shares, and so on.
        callbacks = object : EventDetailActions {
            override fun onCreate() {
                // Navigate up
                activity?.onBackPressed()
            }

            override fun onDestroy() {
                // Refresh with same event ID
                val eventId = arguments?.getString("event_id")
                // Re-running both loads resets each state to Refreshing and observes a fresh
                // request.
                loadEventDetail(eventId)
                loadNearbyEvents(eventId)
            }

            override fun onEventLoaded(similarEvent: EventDetails) {
                // Acts only for a case-insensitive "deeplink" action with a non-empty URL, and
                // only while the activity is a BaseActivity that is not finishing.
                if (similarEvent.action?.actionType.equals("deeplink", true)) {
                    if (!StringUtils.isNullOrEmpty(similarEvent.action?.actionUrl)) {
                        activity?.let {
                            if (!it.isFinishing && it is BaseActivity) {
                                DeeplinkHandler(it).handleDeeplink(
                                    similarEvent.action?.actionUrl?.toUri(),
                                    Bundle()
                                )
                            }
                        }
                    }
                }
            }

            // Opens the restaurant detail screen in a new generic activity, passing the id and
            // title under "id" and "title".
            override fun onDetailUpdate(id: String?, title: String?) {
                val data = Bundle()
                data.putString("id", id)
                data.putString("title", title)
                (context as BaseActivity?)?.startGenericActivity(
                    data,
                    GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT
                )
            }

            override fun onIdSelect(id: String?) {
                // Debounce: a second tap within 500 ms is dropped. The reset coroutine is tied to
                // the view lifecycle, so it is cancelled if the view goes first.
                if (shareInProgress) return
                shareInProgress = true
                // A null id is shared as an empty string.
                shareContent(id ?: "", "Share this event","")
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    shareInProgress = false
                }
            }

            // Location
            override fun onLocationSelect(
                location: Location?,
                locationAddress: String?,
                locationName: String?,
            ) {
                (context as BaseActivity).openMapChooser(
                    location?.lat?.toDoubleOrNull() ?: 0.0,
                    location?.lng?.toDoubleOrNull() ?: 0.0,
                    locationAddress,
                    locationName)
            }

            // Passes the event, serialized, to the tickets screen, then records the CTA click.
            override fun onEventSelect(event: EventDetail?) {
                val data = Bundle()
                data.putSerializable("event_data", event)
                (context as? BaseActivity)?.startGenericActivity(
                    data,
                    GenericActivity.AttachFragment.EVENTS_TICKET_FRAGMENT
                )
                trackEventCtaClicked(event)
            }

            override fun onEventBook(event: EventDetail?) {
                val tickets = ArrayList<Ticket>()
                // Books a one-item ticket list built from the event's ticketId; the points request
                // then runs through bookTickets and onChanged.
                val ticket = Ticket(event?.ticketId, null, null, null, 1, 1)
                tickets.add(ticket)
                bookTickets(event?.eventId, tickets)
                trackEventCtaClicked(event)
            }

            override fun onCouponApply(bankOffer: Coupon, offer: String) {
                // Looks up any open sheet by its tag so a second coupon sheet is not stacked on a
                // visible one. A sheet that exists but is not visible does not block a new one.
                val existingFragment = childFragmentManager.findFragmentByTag("coupon_detail_sheet")
                if (existingFragment != null && existingFragment.isVisible) {
                    return
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("new_coupon_data", bankOffer)
                    bundle.putString("amount", offer)
                    // Asks the coupon sheet for its dark theme, which matches the dark system bars
                    // set in onViewCreated.
                    bundle.putBoolean("isDarkTheme", true)
                    val couponDetailSheet = CouponDetailBottomSheet.newInstance(bundle)
                    couponDetailSheet.show(childFragmentManager, "coupon_detail_sheet")
                }
            }
        }
    }
}
