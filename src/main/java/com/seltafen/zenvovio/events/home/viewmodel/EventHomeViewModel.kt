/*
 * Holds the state for the events home and listing screens and starts their network calls. Compose
 * state holders keep filters, sort, location, flags and the page index, while StateFlows carry the
 * header, home data, list events and API type to observers. fetchHomeData and fetchListing each
 * create a fresh task and return its LiveData, reading coordinates, location text, selected
 * filters, sort and quickFilterMap from this object, so those setters must run before a fetch.
 * reset clears only paging state, and restoreState and restoreFilters rebuild filters and sort
 * from a saved Bundle.
 */
package com.seltafen.zenvovio.events.home.viewmodel

import android.location.Location
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.database.entity.HomeBottomSheetsEntity
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.ListEvent
import com.seltafen.zenvovio.events.home.model.EventHomeData
import com.seltafen.zenvovio.events.home.model.HomeSection
import com.seltafen.zenvovio.events.home.response.EventHomeResponse
import com.seltafen.zenvovio.events.home.task.EventHomeTask
import com.seltafen.zenvovio.events.listing.response.EventListingResponse
import com.seltafen.zenvovio.events.listing.task.EventListingTask
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.CardDetailsData
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.EventDetails
import unnamed.EventHeader
import unnamed.QuickFilterItem
import unnamed.SortItem
import java.util.Calendar
import java.util.Locale

class EventHomeViewModel : ViewModel() {
    /**
     * The JvmName overrides give the generated accessors of these delegated properties other JVM
     * names, so they do not clash with the explicit getX and setX methods of the same names below.
     */
    @get:JvmName("quickFilterKeyState") @set:JvmName("quickFilterKeyState")
    private var quickFilterKey by mutableStateOf<String?>("")
    @get:JvmName("locationCodeState") @set:JvmName("locationCodeState")
    private var locationCode by mutableStateOf("")
    /**
     * Null or empty means no further page is known; fetchListing follows it only when paging is
     * requested.
     */
    private var nextPageUrl: String? = null
    @get:JvmName("latitudeState") @set:JvmName("latitudeState")
    private var latitude by mutableDoubleStateOf(0.0)
    @get:JvmName("longitudeState") @set:JvmName("longitudeState")
    private var longitude by mutableDoubleStateOf(0.0)


    /**
     * Key-to-code pairs in insertion order, sent as utmParams on listing calls. restoreFilters
     * adds saved filters that match no header quick filter, and a "location" entry replaces the
     * location text on a fresh listing call.
     */
    @get:JvmName("lazyQuickFilterMap")
    private val quickFilterMap by lazy { createQuickFilterMap() }

    /**
     * Both tasks are replaced on every fetch; nothing here cancels the request of the previous
     * task, which can still post to its own LiveData.
     */
    private var listingTask : EventListingTask? = null
    private var homeTask: EventHomeTask? = null
    private var isMuted = mutableStateOf(false)

    /**
     * getLoadedItems returns this same instance, so changes made through it are seen here, and
     * reset clears what callers see.
     */
    private val _loadedItems = mutableStateListOf<EventDetails>()
    fun getLoadedItems(): SnapshotStateList<EventDetails> {
        return _loadedItems
    }

    private fun createQuickFilterMap(): LinkedHashMap<String, String> {
        return LinkedHashMap()
    }

    private val headerState = MutableStateFlow<EventHeader?>(null)
    fun getHeaderFlow(): StateFlow<EventHeader?> {
        return headerState.asStateFlow()
    }

    private val homeDataState = MutableStateFlow<EventHomeData?>(null)
    fun setHomeData(eventHomeData: EventHomeData) {
        homeDataState.value = eventHomeData
    }

    private var primeLogo  = mutableStateOf<String?>(null)

    /**
     * Both list flows start as Refreshing and are returned as mutable flows, so the same instance
     * is shared by whoever emits into it and whoever collects from it.
     */
    private var primaryStateFlow = MutableStateFlow<ListEvent>(ListEvent.Refreshing)
    fun getPrimaryStateFlow(): MutableStateFlow<ListEvent> {
        return primaryStateFlow
    }

    private var secondaryStateFlow = MutableStateFlow<ListEvent>(ListEvent.Refreshing)
    fun getSecondaryStateFlow(): MutableStateFlow<ListEvent> {
        return secondaryStateFlow
    }



    private val apiTypeState = MutableStateFlow(ApiType.LISTING)
    fun getApiTypeFlow(): StateFlow<ApiType> = apiTypeState.asStateFlow()

    fun setApiType(type: ApiType) {
        apiTypeState.value = type
    }
    fun fetchHomeData(): MutableLiveData<EventHomeResponse?> {
        // A new task per call gives each fetch its own LiveData, so an observer of an earlier call
        // does not receive this result.
        homeTask = EventHomeTask()
        return homeTask!!.fetchHomeData(getLatitude(), getLongitude())
    }

    fun fetchListing(isNextPage: Boolean,utm: String?): MutableLiveData<EventListingResponse> {
        listingTask = EventListingTask()

        // The defaults are the location text and the selected set itself; on a fresh query either
        // may be replaced below.
        var location = getLocationText()
        var filters = getSelectedFilters()

        // Outside paging, any "location" quick filter is left out of the filters sent so it is
        // not also sent in selectedQuickFilters. The location then comes from quickFilterMap, else
        // from that filter's code, else from the location text.
        if (!isNextPage && StringUtils.isEmpty(nextPageUrl)){
            val element = selectedFilters.value.firstOrNull { it.key == "location" }
            // Subtracting builds a new set, so selectedFilters still contains the location item.
            if (element != null) filters = (filters - element).toMutableSet()
            // For example, with quickFilterMap empty and a selected filter of key "location" and
            // code "x", the request gets location "x" and filters without that item.
            location = if (quickFilterMap.isNotEmpty() && quickFilterMap.containsKey("location")){
                quickFilterMap["location"]!!
            }else if (element != null) element.code else getLocationText()
        }

        // The next-page URL is used only when isNextPage is set and the URL is non-empty.
        // isNextPage with an empty URL falls through to the listing call with the plain location
        // text.
        return if (isNextPage && StringUtils.isNotEmpty(nextPageUrl)){

            listingTask!!.fetchEvents(nextPageUrl)

        }else{

            // utmParams receives the live quickFilterMap instance, not a copy.
            listingTask!!.fetchEventsWithUtm(
                searchKey = location,
                latitude = getLatitude(),
                longitude = getLongitude(),
                sort = getSelectedSort(),
                selectedFilters = filters,
                screenType = utm,
                utmParams = getQuickFilterMap()
            )

        }
    }

    /**
     * Both conditions may be met by different sections: true only when some carousel has items and
     * some section is an events_listing; null data gives false.
     */
    fun hasEventsListing(data: ArrayList<HomeSection>?): Boolean {
        val hasCarousel = data?.any {
            it.itemType == "carousel" && !it.items.isNullOrEmpty()
        }?:false

        val hasGrid = data?.any {
            it.itemType == "events_listing"
        }?:false

        return hasCarousel && hasGrid
    }

    /**
     * A carousel with null items or exactly one item counts, while an empty list does not; null
     * data gives false.
     */
    fun hasAtLeastOneCarouselSingleItem(data: ArrayList<HomeSection>?): Boolean {
        val hasSingleItemCarousel = data?.any {
            it.itemType == "carousel" && (it.items == null || it.items!!.size == 1)
        }?: false

        return hasSingleItemCarousel
    }

    /**
     * Filters, sort and quickFilterMap are kept. Only the next-page URL, page index and loaded sections
     * are reset.
     */
    fun reset() {
        nextPageUrl = null
        setPageIndex(0)
        _loadedItems.clear()
    }

    /**
     * toggleQuickFilter and setSelectedFilters assign a new set, which Compose observes;
     * restoreState and restoreFilters change the current set in place, which does not assign a new
     * state value.
     */
    private var selectedFilters = mutableStateOf<MutableSet<QuickFilterItem>>(mutableSetOf())
        private set

    private var userName = mutableStateOf("")
        private set

    private var hintText = mutableStateOf("")

    /**
     * The sort with code "none" is the default, which restoreFilters also restores.
     */
    private var selectedSort = mutableStateOf(SortItem("none", "None"))
        private set

    // ====== Subtitle ======
    private var subtitle = mutableStateOf("")

    // ====== Selected Card ======
    private var selectedCard = mutableStateOf<CardDetailsData?>(null)
        private set

    // Visibility Flags
    private var isPrime = mutableStateOf(false)
        private set

    private var isCardMember = mutableStateOf(false)

    private var topPromoIcon = mutableStateOf<ExploreData.TopPromoIcon?>(null)

    private var isFiltersVisible = mutableStateOf(false)
        private set

    // ====== Page Index ======
    private var pageIndex = mutableIntStateOf(0)
        private set

    /**
     * Separate from pageIndex: setPageIndex and reset do not change this flow.
     */
    private var pageFlowState = MutableStateFlow(0)

    fun getSelectedFilters(): MutableSet<QuickFilterItem> {
        return selectedFilters.value
    }

    fun getSelectedSort(): SortItem {
        return selectedSort.value
    }

    fun setCardMember(enable: Boolean) {
        isCardMember.value = enable
    }

    fun isCardMember(): Boolean = isCardMember.value

    fun getPageFlowState(): MutableStateFlow<Int> {
        return pageFlowState
    }

    /**
     * bookingsFlow starts as Refreshing and homeFlow as Loading; both can be set only from inside
     * this class.
     */
    var bookingsFlow = MutableStateFlow<DetailEvent>(DetailEvent.Refreshing)
        private set

    var homeFlow = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
        private set

    fun getSelectedCard(): CardDetailsData? {
        return selectedCard.value
    }

    fun isMuted(): Boolean = isMuted.value
    fun setMuted(muted: Boolean) {
        isMuted.value = muted
    }

    fun setSelectedSort(sortItem: SortItem) {
        this.selectedSort.value = sortItem
    }

    fun isPrime(): Boolean = isPrime.value

    fun setPrime(enable: Boolean) {
        isPrime.value = enable
    }

    fun setPrimeLogo(logo: String?) {
        primeLogo.value = logo
    }

    fun toggleQuickFilter(clickedItem: QuickFilterItem) {
        val code = clickedItem.key

        // Membership uses QuickFilterItem equality, so clicking an item equal to a selected one
        // deselects it.
        val isDeselecting = selectedFilters.value.contains(clickedItem)
        // A copy is edited and assigned back so the state change is observed.
        val updatedSet = selectedFilters.value.toMutableSet()


        if (isDeselecting) {
            updatedSet.remove(clickedItem)
        } else {
            updatedSet.add(clickedItem)
            // Keys without "[]" allow only one selected item, so drop the others with the same key
            if (code == null || !code.contains("[]")){
                val getSimilarFilterItems =
                    updatedSet.filter { it.key == code && it != clickedItem }
                updatedSet.removeAll(getSimilarFilterItems.toSet())
            }
        }

        setSelectedFilters(updatedSet)
    }

    fun setSelectedFilters(filters: MutableSet<QuickFilterItem>) {
        this.selectedFilters.value = filters

    }

    fun getPageIndex(): Int = pageIndex.intValue

    fun setPageIndex(index: Int) {
        this.pageIndex.intValue = index
    }

    fun isFilterOpen(): Boolean {
        return isFiltersVisible.value
    }

    fun setTopPromoIcon(topPromoIcon: ExploreData.TopPromoIcon?) {
        this.topPromoIcon.value = topPromoIcon
    }

    fun getTopPromoIcon(): ExploreData.TopPromoIcon? {
        return topPromoIcon.value
    }

    fun setFiltersVisible(enable: Boolean) {
        isFiltersVisible.value = enable
    }

    fun setSelectedCard(data: CardDetailsData?) {
        selectedCard.value = data
    }

    private var isHeaderVisible = mutableStateOf(true)
        private set

    fun setHeaderVisible(show: Boolean) {
        isHeaderVisible.value = show
    }

    private var isBottomSheetShown = mutableStateOf(true)

    fun setBottomSheetShown(enable: Boolean) {
        isBottomSheetShown.value = enable
    }

    // ====== Header + QuickFilters ======
    fun setHeader(header: EventHeader?) {
        headerState.value = header
    }

    /**
     * Selected items come first and then the rest, each group in header order; a selected item
     * that is not in the header's quick filters is not returned.
     */
    fun getOrderedQuickFilters(): List<QuickFilterItem> {
        val allFilters = headerState.value?.quickFilters.orEmpty()
        val selected = allFilters.filter { it in selectedFilters.value }
        val others = allFilters.filter { it !in selectedFilters.value }
        return selected + others
    }

    fun restoreState(
        savedInstanceState: Bundle?,
    ) {
        var bundle = savedInstanceState
        // Saved filters are added to the current set without clearing it or matching them against
        // the header, and only the first saved sort is applied.
        val savedFilters =
            bundle?.getSerializable("Filter") as? ArrayList<QuickFilterItem>
        val sorts = bundle?.getSerializable("Sort") as? ArrayList<SortItem>


        if (!sorts.isNullOrEmpty())
            setSelectedSort(sorts[0])

        if (savedFilters != null && !savedFilters.isEmpty())
            selectedFilters.value.addAll(savedFilters)

    }

    fun restoreFilters(
        savedInstanceState: Bundle?,
        header: EventHeader?) {
        val savedFilters =
            savedInstanceState?.getSerializable("Filter") as? ArrayList<QuickFilterItem>
        val sorts =
            savedInstanceState?.getSerializable("Sort") as? ArrayList<SortItem>

        // Filters and sort are reset to defaults first, so a bundle without saved values leaves
        // both at their defaults. quickFilterMap is not cleared, so entries from earlier calls
        // remain.
        selectedFilters.value.clear()

        setSelectedSort(SortItem("none", "None"))

        savedFilters?.forEach { saved ->

            val matchedItem =
                header?.quickFilters?.firstOrNull { it.key == saved.key && it.code == saved.code }

            // A saved filter is matched by key and code against the header's quick filters, and
            // the header's own item is stored so later equality checks in toggleQuickFilter and
            // getOrderedQuickFilters compare against it.
            if (matchedItem != null) {
                selectedFilters.value.add(matchedItem)
            } else {
                // An unmatched saved filter goes to quickFilterMap instead, and a later one with
                // the same key overwrites the earlier code.
                quickFilterMap[saved.key] = saved.code
            }
        }

        // The first saved sort whose code appears in the header's sortList is applied, using the
        // header's item; otherwise the "none" sort set above stays.
        var selectedSortItem = sorts?.firstNotNullOfOrNull { sort ->
            header?.sortList?.firstOrNull { it.code == sort.code }
        }
        if (selectedSortItem!=null)
            setSelectedSort(selectedSortItem)

    }

    private val nextDayState = MutableStateFlow(true)

    fun setNextDayState(enable: Boolean) {
        nextDayState.value = enable
    }
    /**
     * A read-only view of nextDayState, so it always shows the last value given to
     * setNextDayState.
     */
    val nextDayVisibleFlow: StateFlow<Boolean> = nextDayState


    // True when the stored timestamp lies before the start of today
    private fun checkConditionForNextDayVisibility(title: String?, timestamp: Long): Boolean{
        // A null or empty title always gives false.
        if (!title.isNullOrEmpty()) {
            val currentMillis = System.currentTimeMillis()
            // endOfDay holds local midnight at the start of today, with hour, minute, second and
            // millisecond set to zero, so a timestamp of 0 counts as earlier and returns true.
            val endOfDay = Calendar.getInstance().apply {
                timeInMillis = currentMillis
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            if (timestamp < endOfDay.timeInMillis) return true
        }

        return false
    }

    fun setQuickFilterKey(key: String?) {
        quickFilterKey = key
    }

    private var priceInfo = mutableStateOf<Triple<Boolean, Any?, Any?>>(Triple(false, null, null))
        private set

    fun setPriceInfo(triple: Triple<Boolean, Any?, Any?>) {
        priceInfo.value = triple
    }

    // ====== Location & Filters ======
    private var locationText = mutableStateOf<String>("")
        private set

    fun setLocationName(location: String) {
        this.locationText.value = location
    }

    fun setHintText(text:String){
        hintText.value = text
    }
    fun setSubtitle(subtitle: String) {this.subtitle.value = subtitle }
    // ====== Category / Quick Filters ======
    fun setUserName(name: String) {
        userName.value = name
    }

    fun setLatitude(lat: Double) {
        latitude = lat
    }

    fun setLongitude(lng: Double) {
        longitude = lng
    }

    fun setLocationCode(code: String) {
        locationCode = code
    }

    fun getDistance(lat: Double?, lng: Double?): Double {
        // Returns -1.0 when either coordinate is null, both are exactly 0.0, or the location was
        // set manually. Because && binds tighter than ||, a single zero coordinate is still
        // measured.
        if (lat == null || lng == null || lat == 0.0 && lng == 0.0 || SharedPref.isLocationUpdatedManually()) return -1.0
        val location = Location("Restaurant Listing")
        location.latitude = lat
        location.longitude = lng
        val currentLocation = Location("User Location")
        // The user position comes from SharedPref, not from the latitude and longitude of this
        // view model, and a stored 0.0,0.0 also gives -1.0.
        currentLocation.latitude = SharedPref.getLocationLat()
        currentLocation.longitude = SharedPref.getLocationLng()
        if (currentLocation.latitude == 0.0 && currentLocation.longitude == 0.0)return -1.0
        val distance: Double = AppUtils.distanceKm(currentLocation, location)
        return String.format(Locale.US, "%.1f", distance).toDouble()
    }

    /**
     * True when either price is null or exactly 0.0, and also when data is null.
     */
    fun isPriceUnavailable(data: EventDetails?): Boolean {
        val discountedPrice = data?.price?.price
        val originalPrice = data?.price?.originalPrice
        return discountedPrice == null || discountedPrice == 0.0 ||
                originalPrice == 0.0 || originalPrice == null
    }

    fun getLocationText(): String = locationText.value

    fun getLatitude(): Double = latitude

    fun getLongitude(): Double = longitude

    fun getLocationCode(): String = locationCode

    fun getNextPageUrl(): String? = nextPageUrl

    fun setNextPageUrl(url: String?) {
        nextPageUrl = url
    }
   
    fun getUserName(): String = userName.value

    fun getQuickFilterKey(): String? = quickFilterKey

    /**
     * Returns the live map that fetchListing sends, so changes made through it affect the next
     * listing call.
     */
    fun getQuickFilterMap(): LinkedHashMap<String, String> = quickFilterMap

    fun getHintText(): String = hintText.value

    /**
     * Keeps bookings in list order when their stored record has a timestamp before today's
     * midnight. A booking without a record, or with a null timestamp, uses 0 and is kept.
     */
    fun getVisibleBookings(bookingsList : ArrayList<Booking>, dbList: ArrayList<HomeBottomSheetsEntity>) :ArrayList<Booking>{
        val visibleBookings: ArrayList<Booking> = ArrayList<Booking>()
        bookingsList.forEach { booking: Booking ->
            val title = "event_booking_visited_" + booking.refID
            var timestamp = 0L
            val element = dbList.firstOrNull { it.getTitle() == title }
            if (element != null) {
                timestamp = element.getTimestamp() ?: 0L
            }
            // The title here is never empty, so only the timestamp decides.
            if (checkConditionForNextDayVisibility(title, timestamp))
                visibleBookings.add(booking)
        }
        return visibleBookings
    }
}
