/*
 * Keeps the state of a restaurant listing screen: the loaded pages, the banners placed between
 * them, the applied and quick filters, the chosen date slot, and the flags the UI observes.
 * Listing and favourite requests go through lazily created task objects, which return LiveData.
 * Each successful RestaurantListingResponse goes through onListingLoaded, which stores the
 * response and its filter data. Page 1 replaces restaurantListFlow and later pages are appended to
 * it, with banners injected in both cases. appliedFilterData is shared by the select and deselect
 * methods and preselectFilters, and the filtersInitialized and filterChanged flags decide when a
 * response may overwrite it.
 */
package com.seltafen.zenvovio.restaurantListing.viewModel

import android.location.Location
import android.text.format.Time
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.home.viewmodel.ApiType
import com.seltafen.zenvovio.model.DestinationHeader
import com.seltafen.zenvovio.model.FilterData
import com.seltafen.zenvovio.model.MealPeriod
import com.seltafen.zenvovio.model.QuikFilter
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.model.RestaurantListingBanners
import com.seltafen.zenvovio.model.SelectableFilter
import com.seltafen.zenvovio.model.SortingModel
import com.seltafen.zenvovio.response.RestaurantListingResponse
import com.seltafen.zenvovio.task.FavouriteTask
import com.seltafen.zenvovio.task.RestaurantListingTask
import com.seltafen.zenvovio.task.MediatorRequestTask
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.RestaurantSearch
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RestListingVM : ViewModel() {

    // Marks the applied filter entries matching the given filter as selected and bumps their group counts.
    private fun selectMatchingFilter(filterModel: SelectableFilter?) {
        val appliedFilterData = appliedFilterData ?: return
        appliedFilterData.filterTypeList.forEachIndexed { _, filterModelList ->
            var count: Int = filterModelList.count
            filterModelList.data?.forEachIndexed { index, model ->
                if (filterModel?.code?.equals(model.code, ignoreCase = true) == true) {
                    filterModelList.count = ++count
                    model.isSelected = true
                    filterActiveFlow.value = true
                }
                filterModelList.data?.set(index, model)
            }
        }
        if (appliedFilterData.filterTypeList.isNotEmpty()) {
            this.appliedFilterData?.filterTypeList = appliedFilterData.filterTypeList
            filterChanged = true
        }
    }

    /**
     * Sorts selected filters before unselected ones, and a null filter counts as unselected. For
     * example, with filter1 unselected and filter2 selected the result is true.compareTo(false) =
     * 1, so filter1 sorts after filter2.
     */
    private fun compareFilters(filter1: QuikFilter?, filter2: QuikFilter?): Int {
        val filter1Checked = filter1?.isSelected == true
        val filter2Checked = filter2?.isSelected == true
        return filter2Checked.compareTo(filter1Checked)
    }

    // Builds a listing item holding the next banner, cycling through the banner items.
    private fun createBannerList(): RestaurantList {
        val bannerListingItem = RestaurantList()
        val banners = banners ?: return bannerListingItem
        val bannerListingItems = banners.items ?: return bannerListingItem
        if (bannerListingItems.isEmpty()) {
            return bannerListingItem
        }
        // adIndex cycles through the items and is kept on the banners object across calls. With 3
        // items it starts at -1 and then goes 0, 1, 2, 0, 1, and so on.
        if (banners.adIndex < 0) {
            banners.adIndex = 0
        } else {
            if (banners.adIndex != bannerListingItems.size - 1) {
                banners.adIndex++
            } else {
                banners.adIndex = 0
            }
        }
        bannerListingItem.setBannerListingItem(bannerListingItems[banners.adIndex])
        return bannerListingItem
    }

    /**
     * Set by onListingLoaded from each accepted response, and read by sortSelection for the sort
     * options.
     */
    var listingResponse: RestaurantListingResponse? = null
    /**
     * Replaced only when page 1 arrives, so adIndex and pendingItemCount carry over from one page
     * to the next.
     */
    var banners: RestaurantListingBanners? = null
    private var listingTask: RestaurantListingTask? = null
    private var favouriteUpdateTask: MediatorRequestTask? = null
    private var favouriteTask: FavouriteTask? = null
    private var refreshFlow = MutableStateFlow(false)
    private var toggleFlow = MutableStateFlow(false)
    // Cards of the favourites list leave out the price; likes hidden leaves out the heart.
    private val favouritesModeFlow = MutableStateFlow(false)
    private val likesHiddenFlow = MutableStateFlow(false)
    /**
     * Written by setSelectedSlot or setSelectedDate. It holds the caller's Calendar object itself,
     * which setSelectedSlot may have moved forward.
     */
    private var selectedDate: Calendar? = null
    /**
     * The filters the user has selected. sortSelection, applyResponse, buildAnalyticsParams and
     * onListingLoaded (through preselectFilters) all read this value.
     */
    private val selectedFilterFlow = MutableStateFlow(arrayListOf<SelectableFilter>())
    private val filterList: ArrayList<SelectableFilter> = arrayListOf()
    /**
     * Latches: applyResponse writes it only while it is false, so once one page has succeeded it
     * stays true.
     */
    private var successFlow = MutableStateFlow(false)
    private val initialPage = 2
    private val minPage = 1
    private val slotIntervalMinutes = 30
    /**
     * Makes the late-dinner adjustment in setSelectedSlot happen at most once for each ViewModel.
     */
    private var firstRun = true
    private var restaurantItems = ArrayList<RestaurantList>()
    private var filterActiveFlow = MutableStateFlow(false)
    private var loadingFlow = MutableStateFlow(false)
    private var quickFilterList = ArrayList<QuikFilter>()
    private var searchStateList = mutableStateListOf<QuikFilter>()
    private var slotPickerFlow = MutableStateFlow(false)
    private var dateFlow = MutableStateFlow(false)
    /**
     * A Compose int state, so composables that read it recompose when setPageNumber changes it.
     * onCleared resets it to 0.
     */
    private var pageNumber: MutableIntState = mutableIntStateOf(0)
    /**
     * Starts as Refreshing. reloadListing and reloadFromState act only when it holds a
     * SuccessState.
     */
    private var restaurantListingFlow = MutableStateFlow<ListEvent>(ListEvent.Refreshing)
    /**
     * Holds restaurants and banner items mixed together, which is why the element type is Any.
     */
    private var restaurantListFlow = MutableStateFlow(arrayListOf<Any>())
    private var apiTypeFlow = MutableStateFlow(ApiType.LISTING)
    private var dateLabel: String? = null
    /**
     * Chooses which branch setSelectedSlot takes when it moves a slot that falls after 23:29.
     */
    private var dinnerMode: Boolean = false
    private var quickFilters: ArrayList<QuikFilter>? = null
    private var hasMoreResults: Boolean = false
    private var sortCode: String? = null
    private var searchKeyword: String? = null
    /**
     * onListingLoaded sets this to the response's queryParam and reloadFromState sets it to the
     * next page link. fetchFavourites sends whichever was set last.
     */
    var listingId: String? = null

    fun setSearchQuery(query: String?) {
        this.searchQuery = query
    }

    fun setMealPeriod(mealPeriod: MealPeriod?) {
        this.mealPeriod = mealPeriod
    }

    fun setSelectedFilterList(listingSource: ArrayList<QuikFilter>?) {
        this.selectedFilterList = listingSource
    }

    /**
     * Always the latest response's filter data, whereas appliedFilterData keeps the user's
     * selections once filters are initialized or changed.
     */
    private var filterData: FilterData? = null
    private var location: Location? = null
    private var cityCode: String? = null
    private var loaded: Boolean = false
    private var searchQuery: String? = null
    private var listingTitle: String? = null
    private var appliedFilterData: FilterData? = null
    /**
     * Once true, further responses no longer replace appliedFilterData and preselectFilters stops
     * calling selectMatchingFilter.
     */
    private var filtersInitialized: Boolean = false
    private var mealPeriod: MealPeriod? = null
    /**
     * Taken from the response's lastPageUrl, and only while userLocationName is empty.
     */
    private var pageToken: String? = null
    private var listingSource: String? = null
    private var listingSourceHeading: String? = null
    private var listingSourceBucketTitle: String? = null
    private var selectedFilterList: ArrayList<QuikFilter>? = null
    private var filtersChanged: Boolean = false
    private var nextPageUrl: String? = null
    private var destinationHeader: DestinationHeader? = null
    /**
     * Set by selectFilter and selectMatchingFilter. Like filtersInitialized, it protects
     * appliedFilterData from being overwritten by later responses.
     */
    private var filterChanged: Boolean = false
    private var userLocationName: String? = null

    fun getUserLocationName(): String? = userLocationName

    fun isFiltersChanged(): Boolean = filtersChanged

    fun setFiltersChanged(filtersChanged: Boolean) {
        this.filtersChanged = filtersChanged
    }

    fun getAppliedFilterData(): FilterData? = appliedFilterData

    fun getLocation(): Location? = location

    fun getSearchQuery(): String? = searchQuery

    fun getQuickFilters(): ArrayList<QuikFilter>? = quickFilters

    fun getFilterData(): FilterData? = filterData

    fun getMealPeriod(): MealPeriod? = mealPeriod

    fun getSelectedFilterList(): ArrayList<QuikFilter>? = selectedFilterList

    fun getNextPageUrl(): String? = nextPageUrl

    fun setLocation(location: Location?) {
        this.location = location
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun setListingTitle(title: String?) {
        this.listingTitle = title
    }

    fun setFilterChanged(filterChanged: Boolean) {
        this.filterChanged = filterChanged
    }

    /**
     * Writes into the Compose state, so any UI reading the page number is notified.
     */
    fun setPageNumber(size: Int) {
        this.pageNumber.intValue = size
    }

    fun reloadListing() {
        // Replays the last successful response through onListingLoaded. Any other listing state is
        // ignored.
        val state = restaurantListingFlow.value
        if (state is ListEvent.SuccessState) {
            val result = state.data as RestaurantListingResponse?
            onListingLoaded(result)
        }
    }

    fun setSelectedDate(selectedDate: Calendar?) {
        this.selectedDate = selectedDate
    }

    fun setHasMoreResults(hasMoreResults: Boolean) {
        this.hasMoreResults = hasMoreResults
    }

    fun setListingSource(listingSource: String?) {
        this.listingSource = listingSource
    }

    fun setSortCode(sortCode: String?) {
        this.sortCode = sortCode
    }

    fun setSearchKeyword(keyword: String?) {
        this.searchKeyword = keyword
    }


    /**
     * Only the year, month and day are fixed here; the time of day stays as it is now.
     */
    fun getMinDate(): Calendar {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = 2018
        cal[Calendar.MONTH] = 8
        cal[Calendar.DAY_OF_MONTH] = 1
        return cal
    }

    fun getCurrentSlotTime(): Calendar {
        val minute =
            Calendar.getInstance()[Calendar.MINUTE].toFloat()
        val numSlots = 60 / slotIntervalMinutes
        var hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val slot = ceil((minute / slotIntervalMinutes).toDouble()).toFloat()
        val defaultCal = Calendar.getInstance()
        // The returned calendar is the current time moved forward by the number of minutes
        // SharedPref gives as the meal period freeze time.
        defaultCal.add(Calendar.MINUTE, SharedPref.getMealPeriodFreezeTime())
        return defaultCal
    }

    fun deselectFilter(
        mSelectedFilters: ArrayList<QuikFilter>,
        unselectedFilter: QuikFilter
    ) {
        val appliedFilterData = appliedFilterData ?: return
        appliedFilterData.filterTypeList.forEachIndexed { _, filterModelList ->
            var count: Int = filterModelList.count
            // Codes are compared exactly, as in selectFilter. A group's count is lowered for each
            // matching entry but never goes below zero.
            filterModelList.data?.forEachIndexed { index, model ->
                if (unselectedFilter.code == model.code) {
                    if (count > 0) {
                        filterModelList.count = --count
                    }
                    // isSelected is cleared inside this loop, so it is cleared only when
                    // mSelectedFilters has at least one element.
                    mSelectedFilters.forEachIndexed { _, filter ->
                        if (model.isSelected) {
                            model.isSelected = false
                        }
                    }
                }
                filterModelList.data?.set(index, model)
            }
        }
        this.appliedFilterData?.filterTypeList = appliedFilterData.filterTypeList
    }

    fun getListingTitleValue(): String? {
        return listingTitle
    }

    // Maps prepaid filters to the deal type and drops duplicates.
    fun normalizeFilters(list: ArrayList<SelectableFilter>): ArrayList<SelectableFilter> {
        // Keeps the first occurrence of each filter, as judged by SelectableFilter's equals, in
        // input order. The keyType change is made on the input objects themselves.
        val filterList = ArrayList<SelectableFilter>()
        list.forEach { filter ->
            if (filter.keyType == RestaurantSearch.PREPAID) {
                filter.keyType = RestaurantSearch.DEAL_TYPE
            }
            // The keyType is changed before the duplicate check, so a prepaid filter and a deal
            // filter with equal other fields collapse into one entry.
            if (!filterList.contains(filter)) {
                filterList.add(filter)
            }
        }
        return filterList
    }

    fun getCityCodeValue(): String? {
        return cityCode
    }

    fun getPageNumberValue(): Int = pageNumber.intValue

    fun getRestaurantListFlowValue(): StateFlow<ArrayList<Any>> = restaurantListFlow

    fun getSelectedDateValue(): Calendar? {
        return selectedDate
    }

    fun getSearchStateList(): SnapshotStateList<QuikFilter> = searchStateList

    fun getHasMoreResultsValue(): Boolean = hasMoreResults


    // Returns the selected sort code (or the first sort option's code) with all sort options.
    fun sortSelection(): Pair<String, ArrayList<SortingModel>>? {
        val selectedFilters = selectedFilterFlow.value
        // An index of -1 means no SORT_BY filter is selected, and then the first sort option's
        // code is used.
        val sortByIndex = selectedFilters.indexOfFirst { filter ->
            filter.keyType == RestaurantSearch.SORT_BY
        }

        var result: Pair<String, ArrayList<SortingModel>>? = null

        // The result stays null when there is no response, the sort options are missing or empty,
        // or the chosen code is null.
        listingResponse?.sortOptions?.let { sortOptions ->
            if (sortOptions.isEmpty()) return@let null
            val sortCode = when {
                sortByIndex >= 0 -> selectedFilters.getOrNull(sortByIndex)?.code
                else -> sortOptions.firstOrNull()?.code
            } ?: return@let null
            result = Pair(sortCode, sortOptions)
        }

        return result
    }

    fun getSearchKeywordValue(): String? = sortCode

    fun getSearchKeywordText(): String? = searchKeyword

    fun applyResponse(result: RestaurantListingResponse) {
        // A later failed page cannot turn the flag back to false.
        if (!(successFlow.value)) {
            successFlow.value = result.success
        }
        if (result.success) {
            destinationHeader = result.destinationHeader
        } else {
            // On failure with more than two selected filters, the filter-active flag is raised
            // when any selected filter has a positive count.
            if (selectedFilterFlow.value.size > 2) {
                for (selectedFilter in selectedFilterFlow.value) {
                    val count = selectedFilterFlow.value.size
                    for (i in 0 until count) {
                        if (selectedFilter.count > 0) {
                            filterActiveFlow.value = true
                        }
                    }
                }
            }
        }
        // Overwritten on every response, so a null link from the server clears the next page.
        nextPageUrl = result.nextPageUrl
        if (StringUtils.isEmpty(userLocationName)) {
            pageToken = result.lastPageUrl
        }
    }

    fun getRestaurantListingFlow(): MutableStateFlow<ListEvent> {
        return restaurantListingFlow
    }

    fun fetchListing(url: String?): MediatorLiveData<*>? {
        // One RestaurantListingTask is created on first use and reused by every later fetch.
        if (listingTask == null) {
            listingTask = RestaurantListingTask()
        }
        return listingTask!!.fetchListing(url)
    }

    /**
     * Puts the most-popular label in front of each restaurant's tags and, when banners are
     * configured, inserts a banner item after every `count` restaurants.
     */
    fun injectBanners(restaurantList: ArrayList<RestaurantList>): ArrayList<Any> {
        restaurantList.forEach { item ->
            val tags = item.getRestaurantTags() ?: ArrayList()
            if (!item.getMost_popular().isNullOrEmpty()) {
                val tag = RestaurantList.RestaurantTags().apply {
                    title = item.getMost_popular()
                }
                tags.add(0, tag)
            }
            item.setRestaurantTags(tags)
        }

        val bannerData = banners
        if (bannerData?.items != null) {
            if (bannerData.items?.isEmpty() == true) {
                // With an empty banner list, or with the early return below, the input list itself
                // is returned, typed as ArrayList<Any>.
                return restaurantList as ArrayList<Any>
            }
            val adIndexEqualsSize = bannerData.adIndex == (bannerData.items?.size ?: -1)
            val isCircular = "circular".equals(bannerData.type, ignoreCase = true)

            // When adIndex equals the number of banner items and the type is not "circular" (in
            // any letter case), no banners are inserted.
            if (adIndexEqualsSize && !isCircular) {
                return restaurantList as ArrayList<Any>
            }
            val result = ArrayList<Any>()
            // The counter continues from the previous page. For example, with count 3,
            // pendingItemCount 0 and 7 restaurants, banners go after items 3 and 6, and
            // pendingItemCount becomes 7 - 6 = 1, so the next page gets its first banner after 2
            // more restaurants.
            var pending = bannerData.pendingItemCount

            for (i in restaurantList.indices) {
                result.add(restaurantList[i])
                pending++
                if (pending % bannerData.count!! == 0) {
                    result.add(createBannerList())
                    bannerData.pendingItemCount = restaurantList.size - (i + 1)
                }
            }
            return result
        }
        return restaurantList as ArrayList<Any>
    }


    fun onListingLoaded(result: RestaurantListingResponse?) {
        // A null response, a missing raw JSON body or a failed response leaves every field
        // untouched.
        if (result == null || result.rawJson == null || !result.isSuccess) return

        listingResponse = result
        listingId = result.queryParam
        filterData = result.filterData
        cityCode = result.cityCode

        // The response's filter data becomes the applied filters only before filters are
        // initialized and before the user has changed them.
        if (!filtersInitialized && !filterChanged) {
            appliedFilterData = result.filterData
            filtersInitialized = false
        }

        quickFilters = result.quickFilters?.items
        if (result.currentPage == 1) {
            banners = result.listingBanners
        }
        // The first page replaces the list, later pages are appended.
        if (result.currentPage == 1) {
            applyResponse(result)
            restaurantListFlow.value = injectBanners(result.restaurants)
        } else {
            restaurantListFlow.value.addAll(injectBanners(result.restaurants))
        }
        // Quick filters are matched against the selected filters after the list has been updated,
        // and the selected ones are moved to the front of result.quickFilters.items.
        if (result.quickFilters != null && result.quickFilters?.items != null) {
            preselectFilters(
                result.quickFilters!!.items!!,
                selectedFilterFlow.value,
                result.quickFilters!!.isMutuallyExclusive
            )
        }
        // From here on, later pages keep the user's applied filter selections.
        filtersInitialized = true
    }

    fun getSuccessFlow() = successFlow

    fun getFilterActiveFlow() = filterActiveFlow

    fun selectFilter(selectedFilter: QuikFilter) {
        // Does the same as selectMatchingFilter, except that codes are compared exactly and
        // filterActiveFlow is not touched. Each matching entry raises its group's count by one.
        val appliedFilterData = appliedFilterData ?: return
        appliedFilterData.filterTypeList.forEachIndexed { _, filterModelList ->
            var count: Int = filterModelList.count
            filterModelList.data?.forEachIndexed { index, model ->
                if (selectedFilter.code == model.code) {
                    filterModelList.count = ++count
                    model.isSelected = true
                }
                filterModelList.data?.set(index, model)
            }
        }
        if (appliedFilterData.filterTypeList.isNotEmpty()) {
            this.appliedFilterData?.filterTypeList = appliedFilterData.filterTypeList
            filterChanged = true
        }
    }

    fun getToggleFlow(): MutableStateFlow<Boolean> = toggleFlow

    fun favoriteFlow(): MutableStateFlow<Boolean> = favouritesModeFlow

    fun likedFlow(): MutableStateFlow<Boolean> = likesHiddenFlow

    fun getLoaded() = loaded

    fun getLoadingFlow(): MutableStateFlow<Boolean> = loadingFlow

    fun getDistance(latitude: Double?, longitude: Double?): Double {
        val userLocation = location
        // Returns -1.0 when the user location is unknown, the restaurant coordinates are null or
        // both 0.0, or SharedPref hides distances.
        if (userLocation != null && latitude != null && longitude != null
            && (latitude != 0.0 || longitude != 0.0) && !SharedPref.isDistanceHidden()
        ) {
            val restaurantLocation = Location("Restaurant Listing")
            restaurantLocation.latitude = latitude
            restaurantLocation.longitude = longitude
            val currentLocation = Location("User Location")
            currentLocation.latitude = userLocation.latitude
            currentLocation.longitude = userLocation.longitude
            // A user location at exactly 0.0, 0.0 is also treated as unknown.
            if (currentLocation.latitude == 0.0 && currentLocation.longitude == 0.0) {
                return -1.0
            }
            val distance = AppUtils.distanceKm(currentLocation, restaurantLocation)
            // Rounded to one decimal place.
            return String.format(Locale.US, "%.1f", distance).toDouble()
        }
        return -1.0
    }

    fun buildAnalyticsParams(): HashMap<String, Any?> {
        // The source, heading and bucket title keys are added only when their values are
        // non-empty, while listing_location is always present.
        val params = HashMap<String, Any?>()
        if (!StringUtils.isEmpty(listingSource)) params["listing_source"] = listingSource
        if (!StringUtils.isEmpty(listingSourceHeading)) params["listing_source_heading"] =
            listingSourceHeading
        if (!StringUtils.isEmpty(listingSourceBucketTitle)) params["listing_source_bucket_title"] =
            listingSourceBucketTitle
        params["listing_location"] = SharedPref.getLocationName()
        if (mealPeriod != null) {
            // Written as "from-to" using the meal period's own fields.
            params["listing_slot"] = mealPeriod!!.from + "-" + mealPeriod!!.to
        }
        if (selectedFilterFlow.value.isNotEmpty()) {
            var date: String? = null
            val filtersApplied = ArrayList<String?>()
            // Filters with a null code or keyType are skipped. If there are several DATE filters
            // the last one wins, meal period filters are left out, and all the others go into
            // filters_applied in list order.
            selectedFilterFlow.value.forEach { filter ->
                if (filter.code != null && filter.keyType != null) {
                    if (RestaurantSearch.DATE == filter.keyType) {
                        date = filter.code
                    } else if (RestaurantSearch.MEAL_PERIOD != filter.keyType) {
                        filtersApplied.add(filter.code)
                    }
                }
            }

            if (!StringUtils.isEmpty(date)) {
                params["listing_date"] = date
            }
            if (filtersApplied.isNotEmpty()) params["filters_applied"] = filtersApplied
        }
        return params
    }

    fun fetchFavourites(): MediatorLiveData<*>? {
        // One FavouriteTask is reused across calls. If loading throws, the exception is printed
        // and an empty MediatorLiveData is returned instead of null.
        if (favouriteTask == null) {
            favouriteTask = FavouriteTask()
        }
        try {
            return favouriteTask?.loadFavourites(listingId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return MediatorLiveData<Any>()
    }

    /**
     * Changes the given list in place and strips the location, date, sort and meal period entries.
     * A null list is ignored.
     */
    fun removeSearchFilters(list: ArrayList<SelectableFilter>?) {
        removeFiltersByType(list, RestaurantSearch.LAT_LONG)
        removeFiltersByType(list, RestaurantSearch.DATE)
        removeFiltersByType(list, RestaurantSearch.SORT_BY)
        removeFiltersByType(list, RestaurantSearch.MEAL_PERIOD)
    }

    fun updateFavourite(restaurantId: String?, remove: Boolean): MediatorLiveData<*>? {
        // A new task is created on every call, unlike the reused listing and favourites tasks.
        // Returns null when the request throws.
        favouriteUpdateTask = MediatorRequestTask(restaurantId)
        try {
            return favouriteUpdateTask!!.requestData(remove)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun removeFiltersByType(
        selectableFilterList: ArrayList<SelectableFilter>?,
        searchName: RestaurantSearch?
    ) {
        if (selectableFilterList == null) return
        // Walking the indices backwards means a removal never shifts an index that is still to be
        // visited. Entries are matched by their keyType's key, and a null searchName removes
        // nothing.
        for (selectableIndex in selectableFilterList.indices.reversed()) {
            if (searchName != null &&
                selectableFilterList[selectableIndex].keyType != null
                && selectableFilterList[selectableIndex].keyType.key == searchName.key
            ) {
                selectableFilterList.remove(selectableFilterList[selectableIndex])
            }
        }
    }

    // Marks quick filters that are already selected and moves them to the front.
    fun preselectFilters(
        newList: ArrayList<QuikFilter>, preSelectedFilters: ArrayList<SelectableFilter>, runOnce: Boolean
    ) {
        // Each quick filter is compared with the preselected filters in order. A code match
        // selects it and stops the inner loop, and each non-match before that clears it. An empty
        // preselected list leaves isSelected as it was.
        newList.forEachIndexed { _, filter ->
            for (f in preSelectedFilters) {
                // Until filters are initialized or changed, every preselected filter is also
                // marked in appliedFilterData.
                if (!filtersInitialized && !filterChanged) {
                    selectMatchingFilter(f)
                }
                if (filter.code == f.code) {
                    filter.isSelected = true
                    filterActiveFlow.value = true
                    break
                } else {
                    filter.isSelected = false
                }
            }
        }
        // Collections.sort is stable, so the selected filters keep their relative order at the
        // front, and so do the unselected ones after them.
        Collections.sort(newList) { filter1, filter2 ->
            compareFilters(
                filter1, filter2
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Resets the Compose page state when the ViewModel is destroyed.
        setPageNumber(0)
    }

    fun getApiTypeFlow(): MutableStateFlow<ApiType> {
        return apiTypeFlow
    }

    fun getPageToken(): String? = pageToken

    fun getFlowList(): MutableStateFlow<ArrayList<SelectableFilter>> {
        return selectedFilterFlow
    }

    fun setSelectedSlot(cal: Calendar, selectedMP: MealPeriod, from: Int) {
        val df: DateFormat = SimpleDateFormat("dd MMM", Locale.US)
        // The cut-off is today at 23:29, with the seconds taken from the current time.
        val endDemarcation = Calendar.getInstance()
        endDemarcation[Calendar.HOUR_OF_DAY] = 23
        endDemarcation[Calendar.MINUTE] = 29
        // The chosen period may be swapped for lunch below. Whatever value ends up here is stored
        // in mealPeriod at the end.
        var mp: MealPeriod? = selectedMP
        // On the first run, late dinner slots are pushed past midnight.
        if (firstRun) {
            // The dinnerMode branch checks the period already stored in the field, while the other
            // branch checks the period passed in. Both move the slot forward by 30 minutes.
            if (dinnerMode && "dinner".equals(mealPeriod?.name, true) && cal.time.after(
                    endDemarcation.time
                )
            ) {
                cal.add(Calendar.MINUTE, 30)
            } else if (!dinnerMode && "dinner".equals(selectedMP.name, true) && cal.time.after(
                    endDemarcation.time
                )
            ) {
                cal.add(Calendar.MINUTE, 30)
                mp = Utils.findMealPeriodByCode("lunch")
            }
            firstRun = false
        }
        // A result of 0 gives "Today" and 1 gives "Tomorrow". These two cases still require a
        // non-null period and throw IllegalStateException if the lunch lookup returned null.
        when (DateTextFormatter.absoluteDayDifference(
            Time(),
            cal.timeInMillis,
            Calendar.getInstance().timeInMillis
        )) {
            0 -> {
                dateLabel = "Today"
                checkNotNull(mp)
            }
            1 -> {
                dateLabel = "Tomorrow"
                checkNotNull(mp)
            }
            else -> dateLabel = String.format(
                "%1\$s • %2\$s ", df.format(Date(cal.timeInMillis)), mp!!.name
            )
        }
        selectedDate = cal
        mealPeriod = mp
    }

    // Quick filters contained in selectedFilters first, then the rest.
    fun partitionFilters(
        selectedFilters: SnapshotStateList<QuikFilter>
    ): List<QuikFilter> {
        // Returns an empty list when quickFilters is null. Membership relies on QuikFilter
        // equality.
        val source = quickFilters.orEmpty()

        // For example, quick filters [A, B, C] with C selected come back as [C, A, B], and the
        // order inside each group is kept.
        val selected = source.filter { it in selectedFilters }
        val unselected = source.filter { it !in selectedFilters }

        return selected + unselected
    }


    fun reloadFromState() {
        val state = restaurantListingFlow.value
        if (state is ListEvent.SuccessState) {
            // Unlike onListingLoaded, this replays the restaurants without injecting banners or
            // tags, and it updates no filter state.
            val result = state.data as RestaurantListingResponse?
            val restaurants: ArrayList<RestaurantList> = result?.restaurants ?: ArrayList()
            // The favourites screen asks for listingId as its next page: the response's next link.
            listingId = result?.nextPageUrl
            // A null result counts as a later page, and adding its empty list does nothing.
            if (result != null && result.currentPage == 1) {
                restaurantListFlow.value = restaurants as ArrayList<Any>
            } else {
                restaurantListFlow.value.addAll(restaurants)
            }
        }
    }

    fun setFiltersInitialized(filtersInitialized: Boolean) {
        this.filtersInitialized = filtersInitialized
    }

    fun getInitialPage(): Int = initialPage

    fun setUserLocationName(userLocationName: String?) {
        this.userLocationName = userLocationName
    }

    fun getDestinationHeader(): DestinationHeader? = destinationHeader

    fun setDinnerMode(dinnerMode: Boolean) {
        this.dinnerMode = dinnerMode
    }

    fun isFiltersInitialized(): Boolean = filtersInitialized

    fun setListingSourceBucketTitle(title: String?) {
        listingSourceBucketTitle = title
    }

    fun getRestaurantItems(): ArrayList<RestaurantList> = restaurantItems

    fun setListingSourceHeading(heading: String?) {
        listingSourceHeading = heading
    }

    fun getQuickFilterList(): ArrayList<QuikFilter> = quickFilterList

    fun getSlotPickerFlow(): MutableStateFlow<Boolean> = slotPickerFlow

    fun getDateFlow() = dateFlow

    fun setAppliedFilterData(filterData: FilterData?) {
        // Replaces the applied filters directly, without changing filtersInitialized or
        // filterChanged.
        appliedFilterData = filterData
    }

    fun getDateLabel(): String? {
        return dateLabel
    }

    fun getRefreshFlow(): MutableStateFlow<Boolean> {
        return refreshFlow
    }

    fun getFilterList(): ArrayList<SelectableFilter> {
        return filterList
    }

}
