/*
 * Holds home and explore screen state and connects it to several network tasks, most of them
 * created lazily on first use and then reused. Data calls return LiveData produced by those tasks,
 * and most wrap the call in try/catch so that any exception gives null, which callers must handle.
 * Location is read from SharedPref. The hub request and the hub distance calculation prefer the
 * manually selected coordinates when that flag is set, while getLocation reads only the device
 * coordinates. Bookings and ratings are offered for bottom sheets only when the timestamp stored
 * under their key in the HomeBottomSheetsEntity rows predates the start of today.
 */
package com.seltafen.zenvovio.viewmodel

import android.location.Location

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.database.entity.Contact
import com.seltafen.zenvovio.database.entity.HomeBottomSheetsEntity
import com.seltafen.zenvovio.home.model.NearByRestaurantHubData
import com.seltafen.zenvovio.home.response.NearbyHubResponse
import com.seltafen.zenvovio.home.task.NearByRestaurantHubTask
import com.seltafen.zenvovio.model.Booking
import com.seltafen.zenvovio.model.ExploreBottomTabData
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.model.FestiveHomeModel
import com.seltafen.zenvovio.model.RecentCompletedTransaction
import com.seltafen.zenvovio.response.ExploreResponse
import com.seltafen.zenvovio.response.ExploreResponse2
import com.seltafen.zenvovio.response.PayEazyCheckoutResponse
import com.seltafen.zenvovio.task.ExploreTask
import com.seltafen.zenvovio.task.HomeUploadBookingsTask
import com.seltafen.zenvovio.task.HomeUploadCancelTask
import com.seltafen.zenvovio.task.PayEazyCheckoutTask
import com.seltafen.zenvovio.task.RestaurantRecommendationTask
import com.seltafen.zenvovio.task.ShareBookingTask
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils

import java.util.Calendar
import java.util.Locale

class ExploreViewModel : ViewModel() {
    var bookingData: ArrayList<Booking>? = null
    var isBookingFullView: Boolean = false
    var bottomTabData: ArrayList<ExploreBottomTabData>? = null
    @JvmField
    var festiveModel: FestiveHomeModel? = null
    var ratingList: ArrayList<RecentCompletedTransaction>? = null
    private var mExploreTask: ExploreTask? = null
    private var mExploreBottomTabTask: ExploreTask? = null
    private var mHomeUploadBookingsTask: HomeUploadBookingsTask? = null
    private var mRecommendationTask: RestaurantRecommendationTask? = null
    private var payEazyCheckoutTask: PayEazyCheckoutTask? = null
    val upcomingEventLiveData = MutableLiveData<ArrayList<Booking>>()
    var exploreItems: ExploreData.ExploreItems? = null
    var topPromoIcon: ExploreData.TopPromoIcon? = null
    var alertMsg: String? = null
    var amount: String? = null
    var isBookingInserted: Boolean = false

    // Upcoming Event List
    var upcomingEventList: ArrayList<Booking> = ArrayList()

    //Nearby Hub Pair
    var exploreData: ExploreData? = null
    var hubRestaurantLiveData: MutableLiveData<Pair<Boolean, NearByRestaurantHubData?>>? = MutableLiveData()
    var nearByRestaurantHubData: NearByRestaurantHubData? = null

    // Upcoming Booking List
    var upcomingBookings: ArrayList<Booking> = ArrayList()
    private var nearByRestaurantHubTask: NearByRestaurantHubTask? = null
    @JvmField
    var recommendedRestItem: ExploreData? = null
    @JvmField
    var recommendedRestPos = -1
    var isNearMe = false
    var isBookingApiFetched = false
    private var shareBookingTask: ShareBookingTask? = null
    val bookingLiveData: MutableLiveData<Pair<ArrayList<Booking>, String?>>? = MutableLiveData()
    var bookingObserver: Observer<Pair<ArrayList<Booking>, String?>>? = null
    var booking: Booking? = null
    var mainTitle: String? = null

    // Visible only if it was last shown before the start of today.
    private fun checkConditionForNextDayVisibility(title: String?, timestamp: Long): Boolean {
        if (title.isNullOrEmpty()) {
            return false
        }

        val currentTime = System.currentTimeMillis()

        // The cutoff is the local midnight in the Calendar's default time zone, so it follows the
        // device's zone.
        val startOfToday = Calendar.getInstance()
        startOfToday.timeInMillis = currentTime
        startOfToday.set(Calendar.HOUR_OF_DAY, 0)
        startOfToday.set(Calendar.MINUTE, 0)
        startOfToday.set(Calendar.SECOND, 0)
        startOfToday.set(Calendar.MILLISECOND, 0)
        if (timestamp < startOfToday.timeInMillis) return true
        return false
    }

    private fun getDistance(latitude: Double?, longitude: Double?): Double? {
        if (latitude == null || longitude == null || latitude == 0.0 || longitude == 0.0) return null
        val refLocation = Location("Restaurant Listing")
        refLocation.latitude = latitude
        refLocation.longitude = longitude

        val location = Location("User Location")
        // A manually selected location overrides the device location, the same choice
        // callNearByRestaurantHubApi makes.
        val userLatitude = if (SharedPref.isLocationUpdatedManually()) SharedPref.getSelectedLocationLat() else SharedPref.getLocationLat()
        val userLongitude = if (SharedPref.isLocationUpdatedManually()) SharedPref.getSelectedLocationLng() else SharedPref.getLocationLng()
        location.latitude = userLatitude
        location.longitude = userLongitude

        if (location.latitude == 0.0 && location.longitude == 0.0) {
            return null
        }

        val distance = AppUtils.distanceKm(location, refLocation)
        val format = String.format(Locale.US, "%.1f", distance)
        return format.toDouble()
    }

    fun callNearByRestaurantHubApi(): MutableLiveData<NearbyHubResponse?>? {
        if (nearByRestaurantHubTask == null) nearByRestaurantHubTask = NearByRestaurantHubTask()
        // The location is sent as "lat,lng" text, together with the stored city name as cityId;
        // any exception from the task yields null.
        val location = if (SharedPref.isLocationUpdatedManually()) "${SharedPref.getSelectedLocationLat()},${SharedPref.getSelectedLocationLng()}" else "${SharedPref.getLocationLat()},${SharedPref.getLocationLng()}"
        val cityId = SharedPref.getCityName()
        return try {
            nearByRestaurantHubTask?.fetchNearByRestaurants(location, cityId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    /**
     * Ignores the LiveData returned by getExploreData and passes a null type.
     */
    fun callNextUrl(nextUrl: String?) {
        getExploreData(nextUrl, null)
    }

    /**
     * Unlike the other task calls, this one has no try/catch, so exceptions from loadBookings
     * reach the caller.
     */
    fun getBillUploadBookings(): MutableLiveData<Any>? {
        if (mHomeUploadBookingsTask == null) mHomeUploadBookingsTask = HomeUploadBookingsTask()
        return mHomeUploadBookingsTask!!.loadBookings()
    }

    fun getExploreData(nextUrl: String?, type: String?): MutableLiveData<ExploreResponse>? {
        if (mExploreTask == null) mExploreTask = ExploreTask()
        return try {
            // A non-empty nextUrl requests a further page without a location argument. Otherwise
            // the first page carries the device coordinates from getLocation, which may be null.
            if (StringUtils.isNotEmpty(nextUrl)) {
                mExploreTask!!.fetchExplore(nextUrl, type)
            } else {
                mExploreTask!!.fetchExplore(nextUrl, type, getLocation())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getHomeExploreData(): MutableLiveData<ExploreResponse>? {
        return getExploreData(null, null)
    }

    /**
     * Reads only the device coordinates and ignores any manual selection. The pair 0.0,0.0 counts
     * as unset and gives null; for example, 12.97 and 77.59 give "12.97,77.59".
     */
    fun getLocation(): String? {
        val lat = SharedPref.getLocationLat()
        val lon = SharedPref.getLocationLng()
        return if (lat == 0.0 && lon == 0.0) null else "$lat,$lon"
    }

    /**
     * amount must be non-null, while the identifiers may be null; any exception from the task
     * gives null.
     */
    fun getPayEazyCheckoutData(bookingId: String?, paymentType: String?, amount: String, offerId: String?): MutableLiveData<PayEazyCheckoutResponse?>? {
        if (payEazyCheckoutTask == null) payEazyCheckoutTask = PayEazyCheckoutTask()
        return try {
            payEazyCheckoutTask?.startCheckout(bookingId, paymentType, amount, offerId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The recommendation task is reused across calls, and any exception gives null.
     */
    fun getRestaurantRecommendation(restaurantCode: String): MutableLiveData<ExploreResponse2>? {
        if (mRecommendationTask == null) mRecommendationTask = RestaurantRecommendationTask()
        return try {
            mRecommendationTask!!.fetchRecommendations(restaurantCode)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Sets each item's distance in place, then returns a new list sorted ascending by distance.
     * Missing or unparseable coordinates become 0.0, which getDistance rejects, and a null
     * distance falls back to 100.0, so such items sort after hubs nearer than that. For example,
     * 2.3, null and 0.8 sort as 0.8, 2.3, 100.0. sortedBy is stable, so ties keep their input
     * order.
     */
    fun getSortedHubsList(exploreItems: ArrayList<ExploreData.ExploreItems>?): ArrayList<ExploreData.ExploreItems>? {
        return if (exploreItems != null) {
            val sortedList = exploreItems.map {
                it.apply {
                    val lat = it.latitude?.toDoubleOrNull() ?: 0.0
                    val lng = it.longitude?.toDoubleOrNull() ?: 0.0
                    it.distance = getDistance(lat, lng) ?: 100.0
                }
            }.sortedBy { it.distance }
            ArrayList(sortedList)
        } else {
            null
        }
    }

    /**
     * Returns the bookings whose bottom sheet has not been shown since the start of today.
     */

    fun getVisibleBookings(bookingsList: ArrayList<Booking>, dbList: ArrayList<HomeBottomSheetsEntity>): ArrayList<Booking> {
        // The key uses the event refID when present and the booking id otherwise. For example,
        // refID "R1" looks up "event_booking_visited_R1". A booking with no matching row gets
        // timestamp 0 and is shown, and if several rows share a title, only the first is checked.
        val list = ArrayList<Booking>()
        for (index in bookingsList.indices) {
            val booking = bookingsList[index]
            val title = if (StringUtils.isNotEmpty(booking.refID)) {
                "event_booking_visited_${booking.refID}"
            } else {
                "booking_visited_${booking.id}"
            }
            val entity = dbList.firstOrNull { it.title == title }
            val timestamp = entity?.timestamp ?: 0L
            val isVisibleToday = checkConditionForNextDayVisibility(title, timestamp)
            if (isVisibleToday) list.add(booking)
        }
        return list
    }


    /**
     * Applies the same daily rule as getVisibleBookings. A non-empty payeazyId forms the key with
     * a _pid suffix; otherwise bookingId is used with _bid. A null ratingList yields an empty
     * list.
     */
    fun getVisibleRatings(ratingList: ArrayList<RecentCompletedTransaction>?, dbList: ArrayList<HomeBottomSheetsEntity>): ArrayList<RecentCompletedTransaction> {
        val list = ArrayList<RecentCompletedTransaction>()
        ratingList?.forEach { rating ->
            val title = if (rating.payeazyId.isNullOrEmpty()) {
                "rating_shown_${rating.bookingId}_bid"
            } else {
                "rating_shown_${rating.payeazyId}_pid"
            }
            val entity = dbList.firstOrNull { it.title == title }
            val timestamp = entity?.timestamp ?: 0L
            val isVisibleToday = checkConditionForNextDayVisibility(title, timestamp)
            if (isVisibleToday) list.add(rating)
        }
        return list
    }

    /**
     * Position 0 and positions at or beyond the tab count return false. For every other position,
     * the result depends only on whether any tab's actionType equals "event" ignoring case,
     * whichever position was passed.
     */
    fun isSelectedTabEvents(position: Int): Boolean {
        return if (position == 0 || position >= (bottomTabData?.size ?: 0)) {
            false
        } else {
            val eventsTab = bottomTabData?.firstOrNull { it.actionType.equals("event", ignoreCase = true) }
            return eventsTab != null
        }
    }

    fun setBookingLivedata(dataList: ArrayList<Booking>, title: String) {
        // setValue must run on the main thread, as LiveData requires.
        bookingLiveData?.setValue(Pair(dataList, title))
    }

    fun setUploadBillCanceled(referenceId: String?, source: String?) {
        // Builds a fresh HomeUploadCancelTask on each call and returns nothing to the caller.
        HomeUploadCancelTask().cancelBooking(referenceId, source)
    }

    fun shareBookingWithContacts(bookingID: String, contactArrayList: ArrayList<Contact>): MediatorLiveData<Any>? {
        // The share task is created once and reused; any exception gives null instead of a
        // LiveData.
        if (shareBookingTask == null) shareBookingTask = ShareBookingTask()
        return try {
            shareBookingTask!!.shareBooking(bookingID, contactArrayList)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
