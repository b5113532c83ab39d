/*
 * Shows a restaurant list fetched by the view model's fetchFavourites call in a Compose screen,
 * and routes that screen's callbacks to navigation and view-model updates. When the view is
 * created, it clears the listing state, starts the fetch and observes the returned LiveData with
 * the fragment itself. Each response therefore reaches onChanged and then handleResponse, which
 * writes a success or error event into the view model's listing flow for the screen to render.
 * Opening a restaurant starts the detail screen with request code 671, and a result with that code
 * clears the state and fetches again. System bar colours and insets are set once the view exists.
 */
package com.seltafen.zenvovio.restaurantListing.fragment

import android.content.Intent
import android.graphics.Color
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.text.format.Time
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.home.viewmodel.ApiType
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.MealPeriod
import com.seltafen.zenvovio.model.QuikFilter
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.model.RestaurantListingBanners
import com.seltafen.zenvovio.model.SortingModel
import com.seltafen.zenvovio.response.RestaurantListingResponse
import com.seltafen.zenvovio.restaurantListing.RestaurantListingListener
import com.seltafen.zenvovio.restaurantListing.screen.FavouriteResListScreen
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.TextSizes
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.renlato.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.ceil

class FavouriteRestListFragment: BaseFragment(), Observer<Any?> {

    companion object{
        /**
         * Arguments are attached only when a bundle is given; with null the fragment has no
         * arguments at all.
         */
        fun newInstance(bundle : Bundle?) =
            FavouriteRestListFragment().apply {
                bundle?.let {
                    arguments = it
                }
            }

        /**
         * The provider is keyed to the fragment, so the view model is scoped to this fragment
         * rather than to the host activity.
         */
        private fun createViewModel(fragment: FavouriteRestListFragment): RestListingVM {
            return ViewModelProvider(fragment)[RestListingVM::class.java]
        }
    }

    override fun initUi() {

    }

    override fun initListeners() {

    }

    override fun retry() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 671 is the request code used in onRestaurantViewed, so coming back from the detail
        // screen clears the listing and fetches again.
        if (requestCode == 671) {
            resetListingState()
            refreshData()
        }
    }

    override fun onChanged(t: Any?) {
        // A null response passes through and is ignored by handleResponse; any non-null value of
        // another type would throw ClassCastException at this cast.
        handleResponse(t as RestaurantListingResponse?)
    }

    override fun getContentView(): View? {
        return null
    }

    /**
     * Created on first access and reused for every later call.
     */
    private val restViewModel by lazy {
        createViewModel(this)
    }

    override fun initViewModel() {

    }

    // Rounds the current time up to the next half-hour slot of today.
    private fun nextHalfHourSlot(): Calendar {
        // Example: at 14:17, minute 17 gives ceil(17/30) = 1 and addMinute = 14 * 2 + 1 = 29, so
        // 29 half hours after midnight is 14:30; at exactly 14:00 the slot count is 0 and the time
        // stays 14:00.
        val minute = Calendar.getInstance().get(Calendar.MINUTE)
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val totalSlots = ceil(minute / 30f)
        val addMinute = hour * 2 + (totalSlots.toInt())

        return Calendar.getInstance().apply {
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            // Adding minutes lets Calendar roll over: at 23:45, addMinute is 46 + 2 = 48, which is
            // 1440 minutes, so the result is midnight of the next day.
            add(Calendar.MINUTE, addMinute * 30)
        }
    }
    fun refreshData() {
        // fetchFavourites may return null, and then nothing is observed; otherwise the fragment is
        // both lifecycle owner and observer, so results arrive in onChanged only while it is at
        // least started.
        restViewModel.fetchFavourites()?.observe(this, this)
        // selectedDate is what onRestaurantViewed passes to the detail screen, so it is recomputed
        // on every reload.
        setSelectedDate(nextHalfHourSlot())
    }

    private var selectedDate: Calendar? = null

    override fun initToolbar() {

    }
    private fun launchListing(filters: ArrayList<*>, urlInput: String) {
        val args = Bundle()
        args.putString("pageTitle", "")
        // The url key is left out entirely when the query string is null or empty.
        if (!urlInput.isNullOrEmpty()){
            args.putString("url", urlInput)
        }
        args.putSerializable("Filter", filters)
        openGenericFragment(args, GenericActivity.AttachFragment.RESTAURANT_LISTING_FRAGMENT)
        // requireActivity throws when detached, so the host is finished only while attached,
        // closing this screen behind the newly opened listing.
        if (activity!=null){
            requireActivity().finish()
        }
    }
    private fun openNearMe(){
        // A bucket-opened tracking event is sent before navigating, tagged with the near-me bucket
        // and the wallet string as source.
        val eventParams = HashMap<String, Any>()
        eventParams["Bucket ID"] = "near-me"
        eventParams["Type"] = "restaurant-listing"
        eventParams["Name"] = "Near Me"
        eventParams["Source"] = getString((R.string.eazy_wallet))
        TrackingUtils.Builder()
            .setContext(activity)
            .track(getString((R.string.event_bucket_opened)), eventParams)
        // A fixed near-me query is turned into a filter list and a query string by Utils, and the
        // listing opens with both.
        val parameterList = UrlQuerySanitizer("?near-me").parameterList
        val filters = Utils.parseFilters(parameterList)
        val queryString = Utils.buildQueryString(parameterList, filters)
        launchListing(filters, queryString)
    }
    private fun setSelectedDate(date: Calendar) {
        val format = "dd MMM 'at' hh:mm a"
        val friendlyDateFormat = SimpleDateFormat(format, Locale.US)
        val timestamp = restViewModel.getInitialPage()
        val time = Time()
        DateTextFormatter.absoluteDayDifference(
            time,
            date.timeInMillis,
            Calendar.getInstance().timeInMillis
        )

        selectedDate = date

    }
    fun handleResponse(response: RestaurantListingResponse?){
        response?.let {
            // SuccessState is published before reloadFromState runs, so that call sees the new
            // listing event.
            if (response.isSuccess) {
                restViewModel.getRestaurantListingFlow().value = ListEvent.SuccessState(response)
                restViewModel.reloadFromState()
            } else {
                // The failure event depends on the current api type. LISTING_PAGING, set by
                // onApplyFilters, gives a next-page error plus a long toast of the server message;
                // any other type gives a plain ErrorState. Example: a failed fetch after
                // onApplyFilters shows a toast, but one after onDismiss does not.
                when (restViewModel.getApiTypeFlow().value) {
                    ApiType.LISTING_PAGING -> {
                        restViewModel.getRestaurantListingFlow().value =
                            ListEvent.NextPageErrorState(
                                response.statusCode,
                                response.errorType,
                                response.errorResponse
                            )
                        MessageUtils.showToastWithDuration(
                            context,
                            response.errorResponse.message,
                            Toast.LENGTH_LONG
                        )
                    }

                    else -> restViewModel.getRestaurantListingFlow().value =
                        ListEvent.ErrorState(
                            response.statusCode,
                            response.errorType,
                            response.errorResponse
                        )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
            getActionBar().hide()
        // resetListingState runs before refreshData, so the flows read Empty and LISTING before
        // any response can arrive.
        resetListingState()
        refreshData()
        // The refresh and favourite flags are set on every view creation, after the fetch has
        // started.
        restViewModel.getRefreshFlow().value = true
        restViewModel.favoriteFlow().value = true

        // The Compose screen fills a ConstraintLayout built in code, which becomes the fragment's
        // root view instead of an inflated layout.
        val composeView = ComposeView(requireContext(), null, 0)
        val rootLayout = ConstraintLayout(requireContext())
        rootLayout.addView(
            composeView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        composeView.setContent {
            TextSizes.Provide {
                // listingCallbacks is created when the fragment is constructed, so it already
                // exists when the content is set.
                FavouriteResListScreen(listingCallbacks)
            }
        }
        return rootLayout
    }
    /**
     * Returns the view model to its first-load state; because the api type goes back to LISTING, a
     * later failure is reported as a plain ErrorState.
     */
    fun resetListingState() {
        restViewModel.getRestaurantListingFlow().value = ListEvent.Empty
        restViewModel.getApiTypeFlow().value = ApiType.LISTING
        restViewModel.listingId = null
    }

    private val listingCallbacks = ListingCallbacks()

    /**
     * Only viewing, clicking, dismissing, refreshing, searching and applying filters act here; the
     * other events are accepted without any action.
     */
    inner class ListingCallbacks : RestaurantListingListener {

        override fun onQuickFilterChanged(restFilter: QuikFilter?, sortFilter: QuikFilter?) {

        }

        override fun onSearchQueryChanged(query: String?, searchWithin: String?) {

        }

        override fun onBannerClicked(banner: RestaurantListingBanners.BannerListingItem?) {

        }

        override fun onRestaurantViewed(restaurant: RestaurantList?, position: Int) {
            // restaurant may be null, in which case id and title are stored as null; position is
            // not read.
            val args = Bundle().apply {
                putString("id", restaurant?.restaurantCode)
                putString("title", restaurant?.name)
                putSerializable("calendar", selectedDate)
            }
            // Request code 671 ties back to onActivityResult, which reloads the list when the
            // detail screen returns.
            startGenericActivityForResult(
                args, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT,
                671
            )
        }

        override fun onSortClicked() {

        }

        override fun onDismiss() {
            // Dismissing clears the state and fetches again, the same reload used after the detail
            // screen.
            resetListingState()
            refreshData()
        }

        override fun onRefresh() {
            // Refresh leaves the screen through the activity's back handling rather than fetching
            // again.
            activity?.onBackPressed()
        }

        override fun onFilterClicked() {

        }

        override fun onSearchClicked() {
            // Search opens the near-me listing and finishes this activity; see launchListing.
            openNearMe()
        }

        override fun onDateChanged(
            cal: Calendar,
            mealPeriod: MealPeriod,
            slotIndex: Int,
            showSlotOnly: Boolean
        ) {

        }

        override fun onApplyFilters() {
            // Switching to LISTING_PAGING before fetching makes a failure show as a next-page
            // error with a toast, and Idle replaces the previous event while the fetch runs.
            restViewModel.getApiTypeFlow().value = ApiType.LISTING_PAGING
            restViewModel.getRestaurantListingFlow().value = ListEvent.Idle
            refreshData()
        }

        override fun onSortChanged(sortingModel: SortingModel) {

        }

        override fun onReset() {

        }

        override fun onLocationSelected(locCode: String?, content: String) {

        }

        override fun onFavoriteToggled(restaurant: RestaurantList?, isFav: Boolean) {

        }

        override fun onShowMore() {
        }

        override fun onRestaurantClicked(restaurant: RestaurantList?) {
            // A click is treated as a view at position 0.
            onRestaurantViewed(restaurant, 0)
        }

        override fun onRetryLoad() {

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity is null when the fragment is detached, and then all window styling is skipped.
        val window = activity?.window
        window?.let { win ->
            AppUtility.setLightStatusBarIcons(win, view, true)

            (activity as? GenericActivity)?.mainBinding?.root?.let {
                // Insets are applied to the root of a GenericActivity host with top = false; other
                // host types get none.
                AppUtility.applyWindowInsets(
                    view = it,
                    top = false
                )
            }
            // API 35 and above get white system bars through AppUtility. Older versions use
            // enableEdgeToEdge with a transparent status bar and a white navigation scrim, which
            // falls back to black when context is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {


                view.context?.let {
                    AppUtility.setSystemBarColors(
                        win,
                        color = ContextCompat.getColor(it , R.color.white),
                        lightIcons = true
                    )
                }
            } else {
                activity?.enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
                    navigationBarStyle = SystemBarStyle.light(
                        context?.let { ContextCompat.getColor(it, R.color.white) } ?: Color.BLACK, Color.BLACK)

                )

                // enableEdgeToEdge sets its own status bar icon appearance, so light icons are
                // applied again after it.
                AppUtility.setLightStatusBarIcons(win, view, true)
            }
        }
    }
}
