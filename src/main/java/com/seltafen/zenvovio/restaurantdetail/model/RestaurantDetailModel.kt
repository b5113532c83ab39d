/*
 * Holds the state behind a restaurant detail screen: the launch Bundle, the chosen booking data,
 * slot pagination URLs and two meal period lists parsed from SharedPref JSON. Construction keeps
 * the error LiveData and calls init, which restores the starting calendar and meal period from the
 * bundle and parses the lists. computeSelectedDate then pushes that calendar past any freeze of a
 * day or more, picks a meal period when none was restored, and passes the result to applySlotTime
 * to set the time of day. Paging is two-step: setSlotPaginationMode before a slot request, then
 * setSlotPaginationUrl with the response URLs. The remaining methods build analytics maps from
 * restaurant and selectedData.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import android.location.Location
import android.os.Bundle
import android.text.format.Time
import androidx.lifecycle.MutableLiveData
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.MealPeriod
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotInfoData
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.dateslotpickerspinner.DateTextFormatter
import com.google.gson.Gson
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RestaurantDetailModel(
    args: Bundle,
    errorOccured: MutableLiveData<Boolean>
) : Serializable {
    /**
     * Only read by getDealSelectedParams, where it is sent as "Deal Type".
     */
    var dealType: String? = null
    var restaurantID: String? = null
        private set
    var prevUrl: String? = null
        private set
    var nextUrl: String? = null
        private set

    var selectedData: BookingSelectedData? = null
    val restDetailLiveData = MutableLiveData<Any>()
    /**
     * Set to true when a meal period lookup throws or when the stored meal period field is empty
     * or "[]".
     */
    val fatalErrorOccured: MutableLiveData<Boolean>?
    var restaurant: RestaurantData? = null
    var bundle: Bundle? = null
        private set
    var dealsTitle: String? = null
        private set
    var dealsIcon: String? = null
        private set
    var confirmInfoData: SlotInfoData? = null
    var offerType: String?=null
    var walkinInfoData: WalkInOffers? = null
    var selectedMealPeriod: MealPeriod? = null
    var minDateTime: Calendar? = null
        private set
    /**
     * Parsed from SharedPref.getMealPeriodField(); defaultMealList comes from
     * SharedPref.getDefaultMeal() and stays null when that string is empty.
     */
    private var mealList: ArrayList<MealPeriod>? = null
    private var defaultMealList: ArrayList<MealPeriod>? = null
    /**
     * Starting date for slot selection: now, or the bundle's "calendar" value when that is later
     * than now.
     */
    private var initialCalendar: Calendar? = null
    var utmParams: List<String>? = null
        private set
    var isOtherDealsListing = false
    var newDealInfo: ArrayList<NewDealInfo>? =null
    var slotAvailable: Boolean = false
    /**
     * -1 means a normal request; NEXT_URL or PREVIOUS_URL mark a paging request until
     * resetSlotPaginationUrl.
     */
    var requestedPagination: Int = -1
        private set
    var isQsr: Boolean = false

    /**
     * Runs after every property initializer above, so the values that init sets are not
     * overwritten by those initializers.
     */
    init {
        this.fatalErrorOccured = errorOccured
        init(args)
    }

    /**
     * True from setSlotPaginationMode until resetSlotPaginationUrl.
     */
    fun isPaginationUrlCalled() = requestedPagination != -1

    /**
     * Deal freeze time plus the app-wide meal period freeze time, in minutes; an empty deal value
     * counts as 0. For example, deal "30" and a stored 60 give 90.
     */
    private val freezeTimeValue: Int
        get() {
            val freezeTime = selectedData?.restaurantDetail?.deal_data?.freeze_time ?: ""
            var freezeTimeInMin = if (!StringUtils.isEmpty(freezeTime))
                Integer.parseInt(freezeTime)
            else
                0
            freezeTimeInMin += SharedPref.getMealPeriodFreezeTime()
            return freezeTimeInMin
        }

    /**
     * With a non-empty default list, the period is chosen from the current time; otherwise
     * mealList is indexed by the selected date. Returns the same Calendar object it was given,
     * possibly moved one day forward.
     */
    private fun getValidMealPeriodHashMap(currentTime: Calendar, selectedDate: Calendar?): Calendar? {
        var selectedDate = selectedDate
        defaultMealList?.let {
            if (it.size > 0) {
                try {
                    val mealObj = Utils.getCurrentMealPeriodModel(it, currentTime)
                    if (mealObj?.isCrossesMidnight == true && selectedDate != null)
                        // Mutates the caller's Calendar (initialCalendar from
                        // computeSelectedDate), so the next-day shift persists on the model.
                        selectedDate.add(Calendar.DATE, 1)
                    // If no current period is found, the !! throws and the catch below reports a
                    // fatal error.
                    selectedMealPeriod = Utils.findMatchingMealPeriod(mealList, defaultMealList?.get(mealObj?.index!!))
                } catch (e: Exception) {
                    fatalErrorOccured?.postValue(true)
                }

                // Returning from inside let means the fallback below runs only when
                // defaultMealList is null or empty.
                return selectedDate
            }
        }


        try {
            // An empty or "[]" field reports a fatal error, but the lookup below is still
            // attempted.
            if (StringUtils.isEmpty(SharedPref.getMealPeriodField()) || SharedPref.getMealPeriodField().equals("[]", ignoreCase = true)) {
                fatalErrorOccured?.postValue(true)
            }
            // Any exception from the index lookup or the list access is caught and reported as
            // fatal.
            selectedMealPeriod = mealList?.let { it[Utils.getCurrentMealPeriodIndex(it, selectedDate)] }
        } catch (e: Exception) {
            fatalErrorOccured?.postValue(true)
        }

        return selectedDate
    }

    /**
     * Applies URLs from a slot response according to the mode set before the request. A normal
     * call replaces both; a previous-page call updates only prevUrl, and a next-page call only
     * nextUrl, so the other end of the loaded range is kept.
     */
    fun setSlotPaginationUrl(nextUrl: String?, prevUrl: String?) {
        when(requestedPagination) {
            -1 -> { //normal call
                this.nextUrl = nextUrl
                this.prevUrl = prevUrl
            }
            PREVIOUS_URL -> { //prev call
                this.prevUrl = prevUrl
            }
            NEXT_URL -> { //next call
                this.nextUrl = nextUrl
            }
            else -> {
                AppLog.logDebug(RestaurantDetailModel::class.java.simpleName, "Check your pagination mode value sent to RestaurantDetailViewModel on next api call.")
            }
        }
    }

    /**
     * Clears both URLs and returns to the normal mode, so the next response replaces both.
     */
    fun resetSlotPaginationUrl() {
        nextUrl = null
        prevUrl = null
        requestedPagination = -1
    }

    /**
     * An unknown mode is logged but still stored; setSlotPaginationUrl then logs again and changes
     * no URL.
     */
    fun setSlotPaginationMode(requestedPagination: Int) {
        if (requestedPagination != PREVIOUS_URL && requestedPagination != NEXT_URL) {
            AppLog.logDebug(RestaurantDetailModel::class.java.simpleName, "Check your pagination mode value.")
        }
        this.requestedPagination = requestedPagination
    }


    /**
     * Sets selectedData's date via computeSelectedDate, then its pax from the first allowed pax on
     * the deal when that list is non-empty.
     */
    private fun setSelectedDealParams() {
        selectedData?.selectedDate = computeSelectedDate()
        val allowedPax = restaurant?.deal_data?.default_deal_allowed_pax
        if (allowedPax != null && allowedPax.size > 0) {
            selectedData?.pax = allowedPax[0]
            return
        }
        // Without allowed pax on the deal, take the pax from the bundle or default to 2
        selectedData?.pax = if (bundle?.containsKey("Pax") == true) bundle?.getInt("Pax") ?: 0 else 2
    }

    /**
     * Public entry for setting date and pax on selectedData; does nothing to selectedData when it
     * is null.
     */
    fun initializeDealsParams() =
        setSelectedDealParams()

    /**
     * Order matters: restoreFromBundle reads this.bundle, so it is stored first. Afterwards the id
     * and utm values are copied from the bundle.
     */
    fun init(bundle: Bundle?) {
        this.bundle = bundle
        restoreFromBundle()
        if (bundle != null) {
            if (bundle.containsKey("id"))
                restaurantID = bundle.getString("id")
            if (bundle.containsKey("utm")) {
                val utmList = bundle.getStringArray("utm")?.toMutableList()
                this.utmParams = utmList
                // utmParams holds this same list, so the removal also applies to it. For example,
                // ["source=app", "date=x"] leaves ["source=app"].
                utmList?.removeAll {
                    it.contains("date") || it.contains("time") || it.contains("title") || it.contains("pax")
                }
            }
        }
    }

    /**
     * Recomputes the date and stores it on selectedData.
     */
    fun updateSelectedDate() {
        selectedData?.selectedDate = computeSelectedDate()
    }

    /**
     * Returns a freshly computed date without storing it on selectedData; minDateTime,
     * initialCalendar and selectedMealPeriod may still change.
     */
    fun updateSelectedDate2(): Calendar = computeSelectedDate()

    /**
     * Resets initialCalendar to now and moves it forward only to a later saved "calendar", so a
     * past saved date is ignored. A saved "meal_period" code sets selectedMealPeriod, and both
     * meal lists are re-parsed.
     */
    private fun restoreFromBundle() {
        initialCalendar = Calendar.getInstance()
        bundle?.let {
            if (it.containsKey("calendar")) {
                // The stored value must be a Calendar, or this cast throws.
                val savedCalendar = it.getSerializable("calendar") as Calendar
                if (savedCalendar.after(initialCalendar))
                    initialCalendar?.time = savedCalendar.time
            }
        }
        bundle?.let {
            if (it.containsKey("meal_period")) {
                val mealPeriod = it.getString("meal_period")
                selectedMealPeriod = Utils.findMealPeriodByCode(mealPeriod)
            }
        }
        initMealPeriodHashMap()
    }

    private fun initMealPeriodHashMap() {
        with(Gson()) {
            mealList = this.fromJson(SharedPref.getMealPeriodField(), MealPeriodListType().type)
            defaultMealList =
                if (!StringUtils.isEmpty(SharedPref.getDefaultMeal()))
                    this.fromJson(SharedPref.getDefaultMeal(), DefaultMealPeriodListType().type)
                else
                    null
        }
    }

    /**
     * When initialCalendar has fallen into the past, it is first restored again. A freeze of at
     * least one day moves both minDateTime and the start date to now plus the freeze. Otherwise
     * minDateTime stays at now. With no meal period set, one is chosen from the time after the
     * freeze before the slot time is applied.
     */
    private fun computeSelectedDate(): Calendar {
        val today = Calendar.getInstance()
        if (initialCalendar?.before(today) == true) {
            restoreFromBundle()
        }
        val freezeTimeInMin = freezeTimeValue
        minDateTime = Calendar.getInstance()
        // Shorter freezes do not move the date; for example, 90 minutes leaves minDateTime at now.
        if (freezeTimeInMin >= 24 * 60) {
            val freezeDateTime = Calendar.getInstance()
            // The freeze is added to now. For example, 1500 lands 25 hours from now.
            freezeDateTime.add(Calendar.MINUTE, freezeTimeInMin)
            // The start date only ever moves forward here, never back to an earlier time.
            if (freezeDateTime.after(initialCalendar)) {
                minDateTime?.time = freezeDateTime.time
                initialCalendar?.time = freezeDateTime.time
            }
        }

        if (selectedMealPeriod == null) {
            val currentTime = Calendar.getInstance()
            // Here the freeze is added to now, as it is above.
            if (freezeTimeInMin >= 24 * 60) {
                currentTime.add(Calendar.MINUTE, freezeTimeInMin)
            }
            // initialCalendar is passed by reference and may be shifted one day forward inside.
            val validCalendar = getValidMealPeriodHashMap(currentTime, initialCalendar)
            return applySlotTime(validCalendar, true)
        }
        return applySlotTime(initialCalendar, true)
    }

    /**
     * Works on a copy, so the passed Calendar is unchanged. With fallbackMealPeriod and a bundle
     * "time", that HH:mm:ss time of day is set on the copy. Otherwise the copy moves to the meal
     * period's start when that start is later today or the day difference is positive. For
     * example, today 10:15 with "12:00:00" gives 12:00:00, while today 13:00 stays 13:00.
     */
    private fun applySlotTime(
        calendar: Calendar?,
        fallbackMealPeriod: Boolean
    ): Calendar {
        // A null calendar throws here, before the try block.
        val validCalendar = calendar!!
        val adjustedCalendar = Calendar.getInstance().apply { time = validCalendar.time }
        
        try {
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
            var mealStartTime: Date? = null

            // Only hour, minute and second are taken from the parsed time, so the date is kept; a
            // parse failure falls to the catch and returns the unmodified copy.
            if (fallbackMealPeriod && bundle?.containsKey("time") == true) {
                return Calendar.getInstance().apply { time = simpleDateFormat.parse(bundle?.getString("time")) }.let {
                    adjustedCalendar.apply {
                        set(Calendar.HOUR_OF_DAY, it.get(Calendar.HOUR_OF_DAY))
                        set(Calendar.MINUTE, it.get(Calendar.MINUTE))
                        set(Calendar.SECOND, it.get(Calendar.SECOND))
                    }
                }
            }

            selectedMealPeriod?.from?.let { mealStartTime = simpleDateFormat.parse(it) }
            
            val mealStartCalendar = Calendar.getInstance()
            val today = Calendar.getInstance()
            mealStartTime?.let { mealStartCalendar.time = it }
            // The meal start is placed on today's date, so the after() check compares times within
            // the same day.
            mealStartCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
            val dateDiff = DateTextFormatter.absoluteDayDifference(Time(), validCalendar.timeInMillis, mealStartCalendar.timeInMillis)

            if (mealStartCalendar.after(adjustedCalendar) || dateDiff > 0) {
                adjustedCalendar.run {
                    set(Calendar.HOUR_OF_DAY, mealStartCalendar.get(Calendar.HOUR_OF_DAY))
                    set(Calendar.MINUTE, mealStartCalendar.get(Calendar.MINUTE))
                    set(Calendar.SECOND, mealStartCalendar.get(Calendar.SECOND))
                }
            }
        } catch (e: Exception) {
            // On any error the copy is returned as it stood when the error occurred.
            e.printStackTrace()
        }
        return adjustedCalendar
    }

    /**
     * With a bundle "meal_period", the passed Calendar itself is set to that period's start time
     * and returned. Otherwise a copy at 00:01:00 goes through applySlotTime without the bundle
     * time. That copy lands on the meal start, for example 19:00:00 on the same date for a period
     * from "19:00:00".
     */
    fun calculateValidMealPeriod(selectedCal: Calendar): Calendar {
        var selectedCalendar: Calendar = selectedCal
        if (bundle!=null && bundle!!.containsKey("meal_period")) {
            selectedMealPeriod = Utils.findMealPeriodByCode(bundle!!.getString("meal_period"))
            val simpleDataFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
            val argTime = Calendar.getInstance()
            argTime.time = simpleDataFormat.parse(selectedMealPeriod?.from)
            selectedCalendar.set(Calendar.HOUR_OF_DAY, argTime.get(Calendar.HOUR_OF_DAY))
            selectedCalendar.set(Calendar.MINUTE, argTime.get(Calendar.MINUTE))
            selectedCalendar.set(Calendar.SECOND, argTime.get(Calendar.SECOND))
        }else{
           var selectedDate: Calendar? = Calendar.getInstance()
            selectedDate?.time = selectedCalendar.time
            // 00:01 puts the copy before the start of any meal period on that day, so
            // applySlotTime moves it to the period's start.
            selectedDate?.set(Calendar.HOUR_OF_DAY, 0)
            selectedDate?.set(Calendar.MINUTE, 1)
            selectedDate?.set(Calendar.SECOND, 0)
            selectedCalendar = applySlotTime(selectedDate, false)
        }
        return selectedCalendar
    }

    /**
     * Returns an empty map when selectedData is null; the deal ID is sent as a string here.
     */
    fun getWaitlistedEventParams(source: String): HashMap<String, Any> {
        if (selectedData == null) return HashMap()
        val eventParams = java.util.HashMap<String, Any>()

        selectedData?.selectedDealNew?.let {
            eventParams["Deal ID"] = "" + it.id
            eventParams["Deal Name"] = it.restaurant_offer?.title ?: ""
            eventParams["Deal Type"] = if (it.prepaid) "Prepaid" else "Normal"
        }
        eventParams["Source"] = source
        eventParams["Restaurant ID"] = restaurant?.code ?: ""
        eventParams["Restaurant Name"] = restaurant?.name ?: ""
        eventParams["Status"] = "Continue"
        return eventParams
    }

    /**
     * "Confirmed" slots are reported as "Normal"; any other slot type is sent as it is.
     */
    fun getSlotClickedParams(source: String): HashMap<String, Any> {
        val eventParams = java.util.HashMap<String, Any>()
        if (selectedData == null) return HashMap()
        eventParams["Source"] = source
        eventParams["Slot"] = selectedData?.selectedSlot ?: ""
        eventParams["State"] = if ("Confirmed".equals(selectedData?.slotType, ignoreCase = true)) "Normal" else selectedData?.slotType!!
        val restData = restaurant
        eventParams["Restaurant ID"] = restData?.code ?: ""
        eventParams["Restaurant Name"] = restData?.name ?: ""
        return eventParams
    }

    /**
     * LinkedHashMap keeps keys in insertion order and is returned through its HashMap supertype;
     * deal fields are added only when a deal is selected.
     */
    fun getDealSelectedParams(source: String): HashMap<String, Any> {
        return if (selectedData?.selectedDealNew == null) HashMap() else {
            val eventParams = LinkedHashMap<String, Any>()

            selectedData?.selectedDealNew?.let {
                eventParams["Deal ID"] = it.id
                eventParams["Deal Name"] = it.restaurant_offer?.title ?: ""
                eventParams["Prime"] = it.restaurant_offer?.is_prime_deal == true
                eventParams["Prepaid"] = it.prepaid
            }
            eventParams["Dining Slot"] = selectedData?.selectedSlot ?: ""
            eventParams["Pax"] = selectedData?.pax ?: 0
            eventParams["Restaurant ID"] = selectedData?.restaurantDetail?.code ?: ""
            eventParams["Deal Type"] = dealType ?: ""
            eventParams["Source"] = source
            eventParams
        }
    }

    /**
     * Returns an empty map only when both restaurant and selectedData are null; otherwise missing
     * values fall back to "", false or are omitted.
     */
    fun getRestaurantDetailOpened(): HashMap<String, Any> {
        if (restaurant == null && selectedData == null) return HashMap()
        val eventParams = LinkedHashMap<String, Any>()
        eventParams["Medium"] = "Android"
        eventParams["Restaurant Name"] = restaurant?.name ?: ""
        eventParams["Location ID"] = SharedPref.getLocationId()
        eventParams["Restaurant ID"] = restaurant?.code ?: ""
        if (restaurant != null) {
            val restaurantLocation = Location("Restaurant Listing")
            restaurantLocation.latitude = restaurant?.location?.latitude ?: 0.0
            restaurantLocation.longitude = restaurant?.location?.longitude ?: 0.0
            val userLocation = Location("User Location")
            userLocation.latitude = SharedPref.getLocationLat()
            userLocation.longitude = SharedPref.getLocationLng()
            // Distance is sent only when both stored user coordinates are non-zero.
            if (userLocation.latitude != 0.0 && userLocation.longitude != 0.0) {
                eventParams["distance"] = AppUtils.distanceKm(
                    userLocation,
                    restaurantLocation
                ).toFloat()
            }
        }
        eventParams["is_bookable"] = (restaurant?.reservation_status == true)
        eventParams["accepts_payeazy"] = if (restaurant!=null) restaurant?.accepts_eazypay == true else false
        // Cuisines are split on ", ", so "Italian, Chinese" becomes ["Italian", "Chinese"].
        val cuisines = (restaurant?.cuisines?.split(", ")?.toTypedArray() ?: arrayOf()).toMutableList()
        if (cuisines.isNotEmpty()) {
            eventParams["cuisine"] = cuisines
        }
        eventParams["restaurant_prime"] = restaurant?.hasPrimeDeal == true
        eventParams["URL"] = restaurant?.url ?:""
        restaurant?.cost_for_two?.toDoubleOrNull()?.let {
            eventParams["cost_for_two"] = it
        }

        restaurant?.user_reviews?.let {
            eventParams["star_rating"] = it.avg_rating
        }
        val restFeatures: MutableList<String> = ArrayList()
        restaurant?.features?.let {
            for (s in it) {
                if (StringUtils.isNotEmpty(s!!.name))
                    restFeatures.add(s.name!!)
            }
        }
        if (restFeatures.isNotEmpty()) {
            eventParams["Features"] = restFeatures
        }

        // The last "-" part of the code is used; for example, "some-place-12345" sends 12345 under
        // both keys.
        restaurant?.code?.split("-")?.let {
            if (it.isNotEmpty()) {
                val id = it[it.size - 1].trim()
                // Only a numeric code suffix can be sent as an id
                if (id.matches("[0-9]+".toRegex())) {
                    eventParams["Rest ID"] = id.toLong()
                    eventParams["restaurant_id"] = id.toLong()
                }
            }
        }

        eventParams["is_qsr"] = restaurant?.is_qsr == true
        eventParams["has_walkin_deal"] = walkinInfoData != null
        newDealInfo?.let {
            if (it.isNotEmpty()) eventParams["booking_offer"] = (it[0])?.restaurant_offer?.offer_heading.toString()
        }

        // Each location field is added only when it is non-empty, so absent ones are left out of
        // the event.
        val cityCode = restaurant?.location?.city_code
        if (StringUtils.isNotEmpty(cityCode)) eventParams["City"] = cityCode.toString()
        val regionCode = restaurant?.location?.region_code
        if (StringUtils.isNotEmpty(regionCode)) eventParams["Rest Region"] = regionCode.toString()
        val areaName = restaurant?.location?.area_name
        if (StringUtils.isNotEmpty(areaName)) eventParams["Rest Area"] = areaName.toString()
        val subarea = restaurant?.location?.subarea
        if (StringUtils.isNotEmpty(subarea)) eventParams["restaurant_subarea"] = subarea.toString()
        val group = restaurant?.location?.group
        if (StringUtils.isNotEmpty(group)) eventParams["restaurant_group"] = group.toString()

        return eventParams
    }

    /**
     * Returns an empty map when selectedData is null. restaurant_id is added only when the id
     * parses as an Int, while missing location fields become "".
     */
    fun getContinueButtonEventParams(ctaTitle: String): HashMap<String, Any> {
        if (selectedData == null) return HashMap()
        val eventParams = java.util.HashMap<String, Any>()
        val restData = restaurant
        eventParams["restaurant_name"] = restData?.name ?: ""
        restData?.id?.toIntOrNull()?.let {
            eventParams["restaurant_id"] = it
        }
        eventParams["is_bookable"] = restData?.reservation_status == true
        eventParams["accepts_payeazy"] = if (restData!=null)restData.accepts_eazypay == true else false
        eventParams["CTA_title"] = ctaTitle
        eventParams["restaurant_city"] = restData?.location?.city_code ?: ""
        eventParams["restaurant_region"] = restData?.location?.region_code ?: ""
        eventParams["restaurant_area"] = restData?.location?.area_name ?: ""
        eventParams["restaurant_subarea"] = restData?.location?.subarea ?: ""
        eventParams["restaurant_group"] = restData?.location?.group ?: ""
        return eventParams
    }

    /**
     * Paging modes for requestedPagination; -1 stands for a normal, non-paging request.
     */
    companion object {
        const val NEXT_URL = 1
        const val PREVIOUS_URL = 2
    }
}
