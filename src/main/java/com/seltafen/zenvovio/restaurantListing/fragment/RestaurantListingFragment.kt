/*
 * Runs a restaurant search whose only changing state is the selectedFilters list. Every user
 * action edits that list and calls fetchListing, which rebuilds the URL from the list plus the
 * "url" query. fetchListing sets the api type to LISTING and observes the result with this
 * fragment. onShowMore instead sets LISTING_PAGING and requests the view model's next-page URL.
 * onChanged reads the api type to decide between a first-page error and a next-page error, so the
 * type must be set before each request goes out.
 */
package com.seltafen.zenvovio.restaurantListing.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.SearchNewActivity
import com.seltafen.zenvovio.bottomdialogs.FiltersListingBottomDialog
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.home.viewmodel.ApiType
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.model.FilterData
import com.seltafen.zenvovio.model.MealPeriod
import com.seltafen.zenvovio.model.QuikFilter
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.model.RestaurantListingBanners
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.model.SortingModel
import com.seltafen.zenvovio.response.RestaurantListingResponse
import com.seltafen.zenvovio.restaurantListing.RestaurantListingListener
import com.seltafen.zenvovio.restaurantListing.screen.RestaurantListingScreen
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.SearchUrlBuilder
import com.seltafen.zenvovio.util.TextSizes
import com.renlato.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Host of the compose restaurant listing (AttachFragment.RESTAURANT_LISTING_FRAGMENT). It is opened
 * with a query string ("url") and the filters already chosen ("Filter"), builds the search URL
 * from those filters, loads pages through RestListingVM and answers the screen's callbacks: a
 * restaurant opens its detail, sort, quick filters, the filter sheet and the date/meal period
 * refine the search, search opens the search screen, a banner opens its link and "show more"
 * loads the next page.
 */
class RestaurantListingFragment : BaseFragment(), Observer<Any?>, FiltersListingBottomDialog.FilterApplyListener {

    companion object {
        fun newInstance(bundle: Bundle?) =
            RestaurantListingFragment().apply {
                // Without a bundle there is no query, no preset filters and no title.
                bundle?.let { arguments = it }
            }
    }

    private val restViewModel by lazy {
        // Scoped to this fragment, so the screen's viewModel() call in the same owner gets this
        // same instance.
        ViewModelProvider(this)[RestListingVM::class.java]
    }

    /**
     * Owned by this fragment and changed in place. The same list object is handed to the view
     * model's flow list in onCreateView.
     */
    private val selectedFilters = ArrayList<SelectableFilter>()
    /**
     * Never changes after onCreateView, so every fetch combines this query with the current
     * filters.
     */
    private var listingUrl: String? = null

    override fun initUi() {
    }

    override fun initListeners() {
    }

    override fun retry() {
        // Retry reloads the first page with the current filters.
        fetchListing()
    }

    override fun getContentView(): View? {
        return null
    }

    override fun initViewModel() {
    }

    override fun initToolbar() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        listingUrl = arguments?.getString("url")
        (arguments?.getSerializable("Filter") as? ArrayList<*>)?.filterIsInstance<SelectableFilter>()
            ?.let { selectedFilters.addAll(it) }
        restViewModel.setListingTitle(arguments?.getString("pageTitle"))
        // The flow receives the list object itself, so later in-place edits to selectedFilters are
        // visible through it.
        restViewModel.getFlowList().value = selectedFilters
        fetchListing()

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            TextSizes.Provide {
                RestaurantListingScreen(listingCallbacks)
            }
        }
        return composeView
    }

    /**
     * First page of the search the selected filters describe; the answer arrives in onChanged.
     */
    private fun fetchListing() {
        // Setting LISTING first means a failure of this request is shown as a full-screen error,
        // not a next-page error.
        restViewModel.getApiTypeFlow().value = ApiType.LISTING
        // Empty makes the screen show its loader until onChanged sets a new state.
        restViewModel.getRestaurantListingFlow().value = ListEvent.Empty
        val url = SearchUrlBuilder.create().buildSearchUrl(selectedFilters, listingUrl)
        // A null return from the view model means nothing is observed and the loader stays.
        restViewModel.fetchListing(url)?.observe(this, this)
    }

    override fun onChanged(value: Any?) {
        // Null values and values of any other type are ignored.
        val response = value as? RestaurantListingResponse ?: return
        if (response.isSuccess) {
            restViewModel.getRestaurantListingFlow().value = ListEvent.SuccessState(response)
            // onListingLoaded runs only after the success state has been published.
            restViewModel.onListingLoaded(response)
        } else if (restViewModel.getApiTypeFlow().value == ApiType.LISTING_PAGING) {
            restViewModel.getRestaurantListingFlow().value =
                ListEvent.NextPageErrorState(response.statusCode, response.errorType, response.errorResponse)
        } else {
            restViewModel.getRestaurantListingFlow().value =
                ListEvent.ErrorState(response.statusCode, response.errorType, response.errorResponse)
        }
    }

    /**
     * Replaces every selected filter of the given type by one with this code (none when null) and
     * loads the listing again.
     */
    private fun replaceFilter(type: RestaurantSearch?, code: String?) {
        // Every filter of the type is removed, so switching sort from "rating" to "price" leaves
        // only SORT_BY "price" in the list.
        restViewModel.removeFiltersByType(selectedFilters, type)
        // With a null type or code the filters of that type are only removed; the listing still
        // reloads.
        if (type != null && code != null) {
            selectedFilters.add(SelectableFilter(type, code))
        }
        fetchListing()
    }

    /** The filter sheet's choice (applied or cleared) replaces the selected filters. */
    override fun onFiltersApplied(selectedFilters: ArrayList<SelectableFilter>, filterData: FilterData) {
        // The sheet's data is stored first, so the next onFilterClicked opens the sheet with this
        // choice.
        restViewModel.setAppliedFilterData(filterData)
        onSelectedFiltersChanged(selectedFilters)
    }

    override fun onSelectedFiltersChanged(selectedFilters: ArrayList<SelectableFilter>) {
        // The parameter shadows the field, so this. is needed to reach the fragment's list.
        this.selectedFilters.clear()
        this.selectedFilters.addAll(selectedFilters)
        // The changed flag is raised before the reload starts.
        restViewModel.setFilterChanged(true)
        fetchListing()
    }

    private val listingCallbacks = ListingCallbacks()

    inner class ListingCallbacks : RestaurantListingListener {

        // A deeplink banner goes through the deeplink handler, a webview banner opens its page.
        override fun onBannerClicked(bannerItem: RestaurantListingBanners.BannerListingItem?) {
            val url = bannerItem?.action_url
            // A null banner, or one with no URL, does nothing.
            if (url.isNullOrEmpty()) return
            // The type is compared without regard to case. A deeplink opens only when the activity
            // is a BaseActivity, and any other banner type does nothing.
            if ("deeplink".equals(bannerItem.type, ignoreCase = true)) {
                (activity as? BaseActivity)?.let { DeeplinkHandler(it).handleDeeplink(Uri.parse(url), Bundle()) }
            } else if ("webview".equals(bannerItem.type, ignoreCase = true)) {
                openGenericFragment(Bundle().apply { putString("url", url) }, GenericActivity.AttachFragment.WEB_FRAGMENT)
            }
        }

        override fun onSearchClicked() {
            val bundle = Bundle().apply {
                putString("QueryParam", restViewModel.listingId)
                putBoolean("showRecent", false)
                putString("source", getString(R.string.source_restaurant_listing))
                putString("type", "Top")
                // The calendar and meal period are passed only when a date has been chosen. The
                // meal code may still be null.
                restViewModel.getSelectedDateValue()?.let {
                    putSerializable("calendar", it)
                    putString("meal_period", restViewModel.getMealPeriod()?.code)
                }
            }
            openActivity(SearchNewActivity::class.java, bundle, false)
        }

        // The Sort chip opens its own sheet (RestaurantListFilter); nothing calls this.
        override fun onSortClicked() {
        }

        // The sheet gets a copy of the selected filters, so closing it unapplied changes nothing.
        override fun onFilterClicked() {
            // Until the view model holds filter data the sheet is not opened.
            val filterData = restViewModel.getAppliedFilterData() ?: return
            val bundle = Bundle().apply {
                putSerializable("bundle", filterData)
                putSerializable("Selected Filters", ArrayList(selectedFilters))
                // The filters the fragment was opened with go to the sheet as defaults; without
                // them it gets an empty list.
                putSerializable("defaultFilter", arguments?.getSerializable("Filter") ?: ArrayList<SelectableFilter>())
            }
            val sheet = FiltersListingBottomDialog.newInstance(bundle)
            sheet.setFilterListener(this@RestaurantListingFragment)
            sheet.show(requireActivity().supportFragmentManager, "FILTER_DIALOG_FRAGMENT")
        }

        override fun onRestaurantClicked(restaurant: RestaurantList?) {
            val args = Bundle().apply {
                putString("id", restaurant?.restaurantCode)
                putString("title", restaurant?.name)
                // The detail gets the chosen date only when there is one.
                restViewModel.getSelectedDateValue()?.let { putSerializable("calendar", it) }
            }
            openGenericFragment(args, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
        }

        override fun onSearchQueryChanged(query: String?, event: String?) {
            // This only stores the query; no reload follows.
            restViewModel.setSearchQuery(query)
        }

        override fun onSortChanged(sortingModel: SortingModel) {
            // The sort code is stored in the view model and also as the SORT_BY filter, and
            // replaceFilter then reloads.
            restViewModel.setSortCode(sortingModel.code)
            replaceFilter(RestaurantSearch.SORT_BY, sortingModel.code)
        }

        override fun onFavoriteToggled(restaurant: RestaurantList?, isFavorite: Boolean) {
        }

        override fun onRetryLoad() {
            fetchListing()
        }

        override fun onDateChanged(calendar: Calendar, period: MealPeriod, selectedIndex: Int, isPeriod: Boolean) {
            // The other arguments go to the view model; isPeriod is not used here.
            restViewModel.setSelectedSlot(calendar, period, selectedIndex)
            restViewModel.removeFiltersByType(selectedFilters, RestaurantSearch.DATE)
            restViewModel.removeFiltersByType(selectedFilters, RestaurantSearch.TIME)
            restViewModel.removeFiltersByType(selectedFilters, RestaurantSearch.MEAL_PERIOD)
            // Locale.US keeps the digits ASCII whatever the device locale. DATE gets the
            // yyyy-MM-dd form and TIME a 24-hour value, so 7:30 pm gives "19:30".
            selectedFilters.add(SelectableFilter(RestaurantSearch.DATE, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)))
            selectedFilters.add(SelectableFilter(RestaurantSearch.TIME, SimpleDateFormat("HH:mm", Locale.US).format(calendar.time)))
            // replaceFilter adds the meal period and triggers a single reload for all three
            // changes.
            replaceFilter(RestaurantSearch.MEAL_PERIOD, period.code)
        }

        override fun onQuickFilterChanged(selectedFilter: QuikFilter?, previousFilter: QuikFilter?) {
            previousFilter?.let { previous ->
                selectedFilters.remove(SelectableFilter(RestaurantSearch.getRestaurantSearch(previous.key), previous.code))
            }
            selectedFilter?.let { selected ->
                selectedFilters.add(SelectableFilter(RestaurantSearch.getRestaurantSearch(selected.key), selected.code))
            }
            restViewModel.setFilterChanged(true)
            // Quick filter changes reload at once; only the list edits before this differ from the
            // sheet path.
            fetchListing()
        }

        override fun onRestaurantViewed(restaurant: RestaurantList?, position: Int) {
        }

        override fun onReset() {
            // Clearing also drops the filters the fragment was opened with, leaving only the "url"
            // query.
            selectedFilters.clear()
            fetchListing()
        }

        override fun onApplyFilters() {
            fetchListing()
        }

        override fun onDismiss() {
            activity?.onBackPressed()
        }

        override fun onShowMore() {
            // When the view model has no next page, nothing is requested.
            val nextPageUrl = restViewModel.getNextPageUrl() ?: return
            // Set before the request so a failure becomes a next-page error and the loaded rows
            // stay.
            restViewModel.getApiTypeFlow().value = ApiType.LISTING_PAGING
            restViewModel.fetchListing(nextPageUrl)?.observe(this@RestaurantListingFragment, this@RestaurantListingFragment)
        }

        override fun onLocationSelected(lat: String?, lng: String?) {
            // Latitude "12.9" and longitude "77.6" become the filter "12.9,77.6". If either is
            // null, the LAT_LONG filter is removed.
            replaceFilter(RestaurantSearch.LAT_LONG, if (lat != null && lng != null) "$lat,$lng" else null)
        }

        override fun onRefresh() {
            fetchListing()
        }
    }
}
