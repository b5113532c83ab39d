/*
 * Hosts a Compose events home screen inside a ConstraintLayout, fills the view model from
 * SharedPref, and passes itself to that screen as the receiver of its user actions. Home and
 * listing requests return LiveData that the fragment observes with itself as the Observer;
 * onChanged turns each response into a state on the view model's homeFlow or secondary state flow.
 * Location changes come through a SharedPreferences listener that is registered in onViewCreated
 * and removed in onDestroyView. A change reloads the home data, or sends the user to page 0 when
 * events are blocked. Bookings come from MainActivity's exploreViewModel LiveData and are filtered
 * against the local database; cancelling one records it there and posts the shorter list back to
 * that LiveData.
 */
package com.seltafen.zenvovio.events.home

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.activity.SearchNewActivity
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.HomeActionCallbacks
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.home.composeScreen.EventHomeComposeScreen
import com.seltafen.zenvovio.events.home.model.Action
import com.seltafen.zenvovio.events.home.response.EventHomeResponse
import com.seltafen.zenvovio.events.home.viewmodel.ApiType
import com.seltafen.zenvovio.events.home.viewmodel.EventHomeViewModel
import com.seltafen.zenvovio.events.listing.response.EventListingResponse
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.home.databasehelper.fetchAllDataFromDatabase
import com.seltafen.zenvovio.home.databasehelper.insertDataInDatabase
import com.seltafen.zenvovio.home.statehandler.BookingStateHandler
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.renlato.R
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Implementing Observer<Any?> lets one onChanged receive both home and listing responses, which it
 * tells apart by their runtime type.
 */
class EventHomeFragment : BaseFragment(), HomeActionCallbacks, Observer<Any?>,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created on first access, which happens in onCreateView, and scoped to this fragment through
     * ViewModelProvider(this).
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[EventHomeViewModel::class.java]
    }



    /**
     * Filtered bookings shown on screen; null until the first upcoming-event emission, and shrunk
     * in place by onBookingCancel.
     */
    private var visibleBookings: ArrayList<Booking>? = null

    companion object {
        /**
         * A null bundle leaves arguments unset rather than assigning an empty one.
         */
        fun newInstance(bundle: Bundle?): EventHomeFragment {
            val fragment = EventHomeFragment()
            bundle?.let { fragment.arguments = it }
            return fragment
        }

        /**
         * Declared as an extension inside the companion so it can reach the private viewModel and
         * visibleBookings. It does nothing when bookings is null, and it publishes a fresh
         * ArrayList so the flow value is not the same list that onBookingCancel later removes
         * from.
         */
        private fun EventHomeFragment.fetchBookingEvents(bookings: ArrayList<Booking>?) {
            fetchAllDataFromDatabase { list ->
                if (bookings != null) {
                    visibleBookings = viewModel.getVisibleBookings(bookings, ArrayList(list))
                    viewModel.bookingsFlow.value =
                        DetailEvent.SuccessState(ArrayList(visibleBookings ?: emptyList()))
                }
            }
        }

    }

    /**
     * Sets Refreshing before the fetch so the screen reflects the reload, and observes with
     * viewLifecycleOwner so the response is dropped once the view is destroyed.
     */
    private fun loadInitialData() {
        viewModel.homeFlow.value = DetailEvent.Refreshing
        viewModel.setPriceInfo(Triple(false, null, null))
        viewModel.setBottomSheetShown(true)
        viewModel.fetchHomeData().observe(viewLifecycleOwner, this)
    }

    /**
     * showLoadingState only decides whether the secondary state is reset to Empty first; requests
     * tagged events_filter on the single-thread queue are cancelled before the new fetch is
     * issued.
     */
    private fun loadListing(
        showLoadingState: Boolean,
        isNextPage: Boolean = false,
        tag: String
    ) {
        if (showLoadingState) {
            viewModel.getSecondaryStateFlow().value = ListEvent.Empty
        }
        viewModel.setPriceInfo(Triple(false, null, null))
        Network.getSingleThreadRequestQueue().cancelAll("events_filter")
        viewModel.fetchListing(isNextPage, tag)
            .observe(viewLifecycleOwner, this)
    }

    override fun onOpen() {

    }

    override fun getContentView(): View? {
        return null
    }

    /**
     * Retry on this screen opens the profile fragment through the host BaseActivity; if the
     * context is not one, nothing happens.
     */
    override fun onRetry() {
        val baseActivity = context as? BaseActivity
        baseActivity?.startGenericActivity(Bundle(), GenericActivity.AttachFragment.PROFILE_FRAGMENT)
    }

    /**
     * Fetches only while homeFlow is still Loading, so returning to a screen that already holds
     * data or an error does not refetch.
     */
    override fun onViewRefresh() {
        if (activity != null) {
            (activity as AppCompatActivity).supportActionBar?.hide()
        }
        val homeState = viewModel.homeFlow.value
        if (homeState == DetailEvent.Loading) {
            loadInitialData()
        }
    }

    override fun initListeners() {

    }

    override fun initToolbar() {
        //not needed
    }

    override fun initUi() {
        //not needed
    }

    /**
     * Pairs with the registration in onViewCreated so the listener does not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        SharedPref.unregisterListener("LOCATION_CODE", this)
    }

    /**
     * The layout is built in code: a ConstraintLayout holding a full-size ComposeView. The view
     * model is filled before setContent, so the first composition already reads the stored user,
     * card and location values.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        val constraintLayout = ConstraintLayout(requireContext())
        constraintLayout.addView(
            composeView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        viewModel.apply {
            setLocationCode(SharedPref.getLocationName())
            setCardMember(SharedPref.isCardUser())
            setPrime(SharedPref.isPrime())
            setUserName(SharedPref.getUserNameOrGuest())
            setSelectedCard(SharedPref.getCardUserDetails())
            setLocationName(SharedPref.getLocationCode())
            setPrimeLogo(SharedPref.getBePrimeLogo())

            restoreState(arguments)

            // A stored location latitude of exactly 0.0 counts as unset and falls back to the
            // selected-location latitude; for example, 0.0 becomes the selected value, while 25.2
            // is kept.
            setLatitude(
                SharedPref.getLocationLat().takeIf { it != 0.0 }
                    ?: SharedPref.getSelectedLocationLat()
            )
            setLongitude(
                SharedPref.getLocationLng().takeIf { it != 0.0 }
                    ?: SharedPref.getSelectedLocationLng()
            )

            val points = SharedPref.getPoints()
            val currency = SharedPref.getCurrency()

            // The subtitle is derived from the stored points and currency together.
            setSubtitle(StringUtils.buildSubtitle(points, currency))
        }
        composeView.setContent {
            TextSizes.Theme {
                val systemUiController = rememberSystemUiController()

                // SideEffect runs after every successful composition, keeping the status bar
                // transparent with light icons.
                SideEffect {
                    systemUiController.setStatusBarColor(
                        color = Color.Transparent,
                        darkIcons = false
                    )
                }
                EventHomeComposeScreen(this@EventHomeFragment)
            }
        }
        return constraintLayout

    }

    override fun initViewModel() {
    }

    override fun retry() {
    }

    /**
     * Logs a search-clicked tracking event, then opens the city picker in dark theme; request code
     * 9092 tags the result that comes back.
     */
    override fun onTabSelect() {
        val map = LinkedHashMap<String, String>()
        map["search_page"] = "Events Home Location Search"
        TrackingUtils.Builder().setContext(activity)
            .trackWithUserInfo(getString(R.string.search_clicked), map, true)
        val bundle = Bundle()
        bundle.putBoolean("OVERRIDE_BACK", false)
        bundle.putBoolean("home_as_up", false)
        bundle.putString("source", context?.getString(R.string.source_event_home))
        bundle.putBoolean("HomeTab", true)
        bundle.putBoolean("isDarkTheme", true)
        startGenericActivityForResult(
            bundle,
            GenericActivity.AttachFragment.MY_CITY_FRAGMENT, 9092
        )
    }

    /**
     * Starts a fresh first-page listing under ApiType.LISTING, so its errors fall into the plain
     * ErrorState branch.
     */
    override fun onFilterClick() {
        viewModel.getSecondaryStateFlow().value = ListEvent.Empty
        viewModel.setApiType(ApiType.LISTING)
        loadListing(showLoadingState = true, tag = "home")

    }

    /**
     * Follows the stored empty-bookings deeplink only while a BaseActivity host is attached and
     * not finishing; a null or empty link does nothing.
     */
    override fun onAllClick() {
        val deeplink = SharedPref.getBookingEmptyAction()
        if (!StringUtils.isNullOrEmpty(deeplink)) {
            if (activity != null && !requireActivity().isFinishing && activity is BaseActivity) {
                val handler = DeeplinkHandler(activity as BaseActivity)
                handler.handleDeeplink(Uri.parse(deeplink!!), Bundle())
            }
        }
    }

    /**
     * Home responses map directly to a success or error state. Listing responses hide the header,
     * merge pages into the view model's loaded items and then publish them all.
     */
    override fun onChanged(t: Any?) {
        if (t is EventHomeResponse) {
            if (t.isSuccess()) {
                viewModel.homeFlow.value = DetailEvent.SuccessState(t.getData())
            } else {
                viewModel.homeFlow.value = DetailEvent.DetailErrorState(
                    t.statusCode,
                    t.errorType,
                    t.errorResponse
                )

            }
        } else if (t is EventListingResponse) {
            viewModel.setHeaderVisible(false)
            if (t.isSuccess()) {
                val listingData = t.data
                if (listingData != null) {
                    // Page 1 starts a new result set, so earlier items are cleared instead of
                    // appended to.
                    if (listingData.meta?.current_page == 1) {
                        viewModel.getLoadedItems().clear()
                    }
                    viewModel.setNextPageUrl(listingData.links?.next)
                    viewModel.setHeader(listingData.header)
                    if (!listingData.data.isNullOrEmpty()) {
                        listingData.data?.also { viewModel.getLoadedItems().addAll(it) }
                    } else if (!listingData.links?.next.isNullOrEmpty()) {
                        // An empty page that still has a next link asks for the following page and
                        // returns without publishing. For example, if page 2 is empty and links to
                        // page 3, page 3 is requested while the state stays Idle. An empty last
                        // page falls through and republishes the items loaded so far.
                        onClose()
                        return
                    }
                }
                viewModel.getSecondaryStateFlow().value =
                    ListEvent.SuccessState(data = viewModel.getLoadedItems())
            } else {
                // The error state depends on which request is in flight. A filter failure also
                // shows a toast, and a paging failure keeps the items already loaded.
                when (viewModel.getApiTypeFlow().value) {
                    ApiType.LISTING_FILTER -> {
                        viewModel.getSecondaryStateFlow().value =
                            ListEvent.FilterErrorState(
                                t.statusCode,
                                t.errorType,
                                t.errorResponse
                            )
                        MessageUtils.showToastWithDuration(context, t.errorResponse.message, 1)
                    }

                    ApiType.LISTING_PAGING -> {
                        viewModel.getSecondaryStateFlow().value =
                            ListEvent.NextPageErrorState(
                                t.statusCode,
                                t.errorType,
                                t.errorResponse
                            )
                    }

                    else -> {
                        viewModel.getSecondaryStateFlow().value = ListEvent.ErrorState(
                            t.statusCode,
                            t.errorType,
                            t.errorResponse
                        )
                    }
                }

            }
        }
    }

    /**
     * Loads the next page without a loading state; setting LISTING_PAGING first makes any failure
     * arrive as NextPageErrorState.
     */
    override fun onClose() {
        viewModel.getSecondaryStateFlow().value = ListEvent.Idle
        viewModel.setApiType(ApiType.LISTING_PAGING)
        loadListing(false, true, "home")
    }

    /**
     * Shows Loading and fetches the first page under LISTING_FILTER, so a failure becomes
     * FilterErrorState plus a toast.
     */
    override fun onGridClick() {
        viewModel.getSecondaryStateFlow().value = ListEvent.Loading
        viewModel.setApiType(ApiType.LISTING_FILTER)
        loadListing(false, false, "home")
    }

    /**
     * EVENT_HOME hides filters, increments the page-flow counter and reloads the home data;
     * LISTING reloads the first listing page quietly. Every other type is ignored.
     */
    override fun onApiResult(apiType: ApiType) {
        when (apiType) {
            ApiType.EVENT_HOME -> {
                viewModel.apply {
                    setFiltersVisible(false)
                    getPageFlowState().value++
                    loadInitialData()
                }
            }

            ApiType.LISTING -> {
                viewModel.setApiType(ApiType.LISTING)
                viewModel.getSecondaryStateFlow().value = ListEvent.Empty
                loadListing(showLoadingState = false, tag = "home")
            }

            else -> {}
        }
    }

    /**
     * Opens search with recent queries shown, the Top type and the view model's current hint text.
     */
    override fun onNext() {
        val bundle = Bundle()
        bundle.putBoolean("showRecent", true)
        bundle.putString(
            "source", context?.getString(R.string.source_event_home)
        )
        bundle.putString("type", "Top")
        bundle.putString("hint_text", viewModel.getHintText())
        bundle.putBoolean("isDarkTheme", true)
        openActivity(SearchNewActivity::class.java, bundle, false)
    }

    /**
     * Opens the booking's detail through the deeplink handler, using a URL built from its refID.
     */
    override fun onBookingClick(booking: Booking?) {
        val url = "https://www.restaurant-app.example/user/event-bookings/" + booking?.refID
        val deepLinkHandler = DeeplinkHandler(context as BaseActivity)
        deepLinkHandler.handleDeeplink(Uri.parse(url), Bundle())
    }

    /**
     * Stores a visited marker keyed by the refID with the parsed dining time, then posts the
     * shortened list to the activity's upcoming-event LiveData. That emission reaches the observer
     * set in onViewCreated, which filters again through fetchBookingEvents.
     */
    override fun onBookingCancel(booking: Booking?) {
        insertDataInDatabase(
            "event_booking_visited_" + booking?.refID,
            BookingStateHandler().parseDiningDateMillis(booking?.dining_date)
        )
        visibleBookings?.remove(booking)
        (activity as? MainActivity)?.exploreViewModel?.upcomingEventLiveData?.postValue(
            visibleBookings
        )
    }

    /**
     * Matches the promo type case-insensitively. The points promo opens the redemption web page
     * when the city code is dubai and the points pager otherwise; any other type follows its
     * action URL, but only under a BaseActivity host.
     */
    override fun onPromoClick(topPromoIcon: ExploreData.TopPromoIcon) {
        if (topPromoIcon.type.equals("eazypoints", true)) {
            val bundle = Bundle()
            if ("dubai".equals(SharedPref.getCityCode(), true)) {
                bundle.putString("title", getString(R.string.redeem))
                bundle.putString("url", EDUrl.redemptionAppUrl())
                openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
            } else {
                openGenericFragment(bundle, GenericActivity.AttachFragment.EAZYPOINTS_PAGER_FRAGMENT)
            }
        } else {
            if (activity is BaseActivity) {
                val deepLinkHandler = DeeplinkHandler(activity as BaseActivity)
                deepLinkHandler.handleDeeplink(
                    topPromoIcon.action?.action_url?.let { Uri.parse(it) },
                    Bundle()
                )
            }
        }
    }

    /**
     * Only deeplink actions with a non-empty URL are followed, and only while a live BaseActivity
     * is attached.
     */
    override fun onActionClick(action: Action?) {
        if (action?.actionType.equals(
                "deeplink",
                true
            ) && !StringUtils.isNullOrEmpty(action?.actionUrl)
        ) {
            if (activity != null && !requireActivity().isFinishing && activity is BaseActivity) {
                val handler = DeeplinkHandler(activity as BaseActivity)
                handler.handleDeeplink(action?.actionUrl?.let { Uri.parse(it) }, Bundle())
            }
        }
    }

    /**
     * Behaves the same as onActionClick, so selecting an action and clicking it lead to the same
     * deeplink.
     */
    override fun onActionSelect(action: Action?) {
        if (action?.actionType.equals(
                "deeplink",
                true
            ) && !StringUtils.isNullOrEmpty(action?.actionUrl)
        ) {
            if (activity != null && !requireActivity().isFinishing && activity is BaseActivity) {
                val handler = DeeplinkHandler(activity as BaseActivity)
                handler.handleDeeplink(action?.actionUrl?.let { Uri.parse(it) }, Bundle())
            }
        }
    }

    /**
     * Ignores callbacks that arrive while the fragment is detached or its activity is finishing,
     * and reacts only to the LOCATION_CODE key.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (context == null || activity == null || requireActivity().isFinishing || !isAdded) return
        if (key == "LOCATION_CODE") {
            // Empty stored strings leave the current values alone, so a partial update keeps the
            // previous name and code.
            SharedPref.getLocationCode()?.takeIf { it.isNotEmpty() }?.let {
                viewModel.setLocationName(it)
            }

            SharedPref.getLocationName()?.takeIf { it.isNotEmpty() }?.let {
                viewModel.setLocationCode(it)
            }

            // Only non-zero coordinates replace the stored ones. A value of exactly 0.0 leaves the
            // previous latitude or longitude in place.
            if (SharedPref.getLocationLat() != 0.0) {
                viewModel.setLatitude(SharedPref.getLocationLat())
            }

            if (SharedPref.getLocationLng() != 0.0) {
                viewModel.setLongitude(SharedPref.getLocationLng())
            }

            // While the events tab is shown and events are blocked, the user is sent to page 0 and
            // the home reload below is skipped.
            if ((activity as? MainActivity)?.isEventTabSelected == true && SharedPref.isEventBlocked()) {
                (activity as? MainActivity)?.navigateToPage(0, true)
                // Show the dialog once the fragment has been started again
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event
                    ) {
                        // If the lifecycle is already started when the observer is added, the
                        // registry replays events to catch it up, so the dialog shows at once;
                        // removing the observer first keeps it to one dialog per location change.
                        if (event.targetState.isAtLeast(Lifecycle.State.STARTED)) {
                            lifecycle.removeObserver(this)
                            val bundle = Bundle()
                            bundle.putInt("type", 45)
                            CommonDialogBottomSheet.newInstance(bundle)
                                .show(requireActivity().supportFragmentManager, null)
                        }
                    }
                })
                return
            }
            // For an allowed location, the home data reloads, filters are hidden and the page-flow
            // counter is incremented, the same steps as the EVENT_HOME retry.
            loadInitialData()
            viewModel.apply {
                setFiltersVisible(false)
                getPageFlowState().value++
            }
        }
    }

    /**
     * The upcoming-event observer is tied to viewLifecycleOwner, so each view instance filters
     * every emission through fetchBookingEvents. The location listener registered here is removed
     * in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.exploreViewModel?.upcomingEventLiveData?.observe(
            viewLifecycleOwner
        ) { t ->
            fetchBookingEvents(t)
        }
        SharedPref.registerListener("LOCATION_CODE", this)
    }

}
