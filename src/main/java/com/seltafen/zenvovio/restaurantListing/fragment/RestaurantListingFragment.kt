package com.seltafen.zenvovio.restaurantListing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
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
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.model.SortingModel
import com.seltafen.zenvovio.response.RestaurantListingResponse
import com.seltafen.zenvovio.restaurantListing.RestaurantListingListener
import com.seltafen.zenvovio.restaurantListing.screen.RestaurantListingScreen
import com.seltafen.zenvovio.restaurantListing.viewModel.RestListingVM
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.SearchUrlBuilder
import com.seltafen.zenvovio.util.TextSizes
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Host of the compose restaurant listing (AttachFragment.RESTAURANT_LISTING_FRAGMENT). It is opened
 * with a query string ("url") and the filters already chosen ("Filter"), builds the search URL
 * from those filters, loads pages through RestListingVM and answers the screen's callbacks: a
 * restaurant opens its detail, sort, quick filters and the date/meal period refine the search,
 * and "show more" loads the next page.
 */
class RestaurantListingFragment : BaseFragment(), Observer<Any?> {

    companion object {
        fun newInstance(bundle: Bundle?) =
            RestaurantListingFragment().apply {
                bundle?.let { arguments = it }
            }
    }

    private val restViewModel by lazy {
        ViewModelProvider(this)[RestListingVM::class.java]
    }

    private val selectedFilters = ArrayList<SelectableFilter>()
    private var listingUrl: String? = null

    override fun initUi() {
    }

    override fun initListeners() {
    }

    override fun retry() {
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
        restViewModel.getApiTypeFlow().value = ApiType.LISTING
        restViewModel.getRestaurantListingFlow().value = ListEvent.Empty
        val url = SearchUrlBuilder.create().buildSearchUrl(selectedFilters, listingUrl)
        restViewModel.fetchListing(url)?.observe(this, this)
    }

    override fun onChanged(value: Any?) {
        val response = value as? RestaurantListingResponse ?: return
        if (response.isSuccess) {
            restViewModel.getRestaurantListingFlow().value = ListEvent.SuccessState(response)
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
        restViewModel.removeFiltersByType(selectedFilters, type)
        if (type != null && code != null) {
            selectedFilters.add(SelectableFilter(type, code))
        }
        fetchListing()
    }

    private val listingCallbacks = ListingCallbacks()

    inner class ListingCallbacks : RestaurantListingListener {

        override fun onBannerClicked(bannerItem: RestaurantListingBanners.BannerListingItem?) {
        }

        override fun onSearchClicked() {
        }

        override fun onSortClicked() {
        }

        override fun onFilterClicked() {
        }

        override fun onRestaurantClicked(restaurant: RestaurantList?) {
            val args = Bundle().apply {
                putString("id", restaurant?.restaurantCode)
                putString("title", restaurant?.name)
                putSerializable("calendar", restViewModel.getSelectedDateValue())
            }
            openGenericFragment(args, GenericActivity.AttachFragment.RESTAURANT_DETAIL_FRAGMENT)
        }

        override fun onSearchQueryChanged(query: String?, event: String?) {
            restViewModel.setSearchQuery(query)
        }

        override fun onSortChanged(sortingModel: SortingModel) {
            restViewModel.setSortCode(sortingModel.code)
            replaceFilter(RestaurantSearch.SORT_BY, sortingModel.code)
        }

        override fun onFavoriteToggled(restaurant: RestaurantList?, isFavorite: Boolean) {
        }

        override fun onRetryLoad() {
            fetchListing()
        }

        override fun onDateChanged(calendar: Calendar, period: MealPeriod, selectedIndex: Int, isPeriod: Boolean) {
            restViewModel.setSelectedSlot(calendar, period, selectedIndex)
            restViewModel.removeFiltersByType(selectedFilters, RestaurantSearch.DATE)
            restViewModel.removeFiltersByType(selectedFilters, RestaurantSearch.TIME)
            restViewModel.removeFiltersByType(selectedFilters, RestaurantSearch.MEAL_PERIOD)
            selectedFilters.add(SelectableFilter(RestaurantSearch.DATE, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)))
            selectedFilters.add(SelectableFilter(RestaurantSearch.TIME, SimpleDateFormat("HH:mm", Locale.US).format(calendar.time)))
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
            fetchListing()
        }

        override fun onRestaurantViewed(restaurant: RestaurantList?, position: Int) {
        }

        override fun onReset() {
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
            val nextPageUrl = restViewModel.getNextPageUrl() ?: return
            restViewModel.getApiTypeFlow().value = ApiType.LISTING_PAGING
            restViewModel.fetchListing(nextPageUrl)?.observe(this@RestaurantListingFragment, this@RestaurantListingFragment)
        }

        override fun onLocationSelected(lat: String?, lng: String?) {
            replaceFilter(RestaurantSearch.LAT_LONG, if (lat != null && lng != null) "$lat,$lng" else null)
        }

        override fun onRefresh() {
            fetchListing()
        }
    }
}
