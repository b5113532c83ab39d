/*
 * Backs a booking detail screen: it keeps the booking's action url from the creation bundle and
 * turns cancel, detail, similar-restaurant, card-application and share requests into task calls,
 * returning each task's LiveData. Every call catches exceptions. The detail and cancel calls then
 * fall back to one shared LiveData that nothing here posts to, while the others return null.
 * bookingState starts as Loading.
 */
package com.seltafen.zenvovio.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.seltafen.zenvovio.database.entity.Contact
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.response.CardLandingResponse
import com.seltafen.zenvovio.restaurantdetail.response.ExploreSubItemsResponse2
import com.seltafen.zenvovio.restaurantdetail.task.RestaurantInfoTask
import com.seltafen.zenvovio.task.ApplyForCardTask
import com.seltafen.zenvovio.task.BookingCancelTask
import com.seltafen.zenvovio.task.BookingDetailTask
import com.seltafen.zenvovio.task.ShareBookingTask
import com.seltafen.zenvovio.util.StringUtils
import kotlinx.coroutines.flow.MutableStateFlow

class BookingDetailViewModel(bundle: Bundle?) : BaseViewModel(bundle) {
    private var bookingDetailTask: BookingDetailTask? = null
    private var mSimilarRestaurantTask: RestaurantInfoTask? = null
    private var applyForCardTask: ApplyForCardTask? = null
    /**
     * Fallback returned when a request is skipped or fails; this class never sets a value on it.
     */
    private val mObservableBookingDetailResponseLiveData: MutableLiveData<BookingDetailResponse>
    private var shareBookingTask: ShareBookingTask? = null

    var bookingActionUrl: String? = null
    var bookingStatus: String? = null
    val bookingState = MutableStateFlow<DetailEvent>(DetailEvent.Loading)

    init {
        bookingActionUrl = bundle?.getString("actionUrl")
        // Only one leading slash is removed, e.g. "/booking/42" becomes "booking/42"; a null
        // bundle or an empty url leaves the value as read.
        if (bundle != null && StringUtils.isNotEmpty(bookingActionUrl)) {
            // Drop a leading slash from the action url
            if (bookingActionUrl?.get(0) == '/') {
                val sb = StringBuilder(bookingActionUrl!!)
                sb.deleteCharAt(0)
                bookingActionUrl = sb.toString()
            }
        }
        this.mObservableBookingDetailResponseLiveData = MutableLiveData()
    }

    /*
    * Cancel booking
    *
    * @return MutableLiveData<BookingDetailResponse>
    * */
    fun cancelBooking(reason: String?, bookingId: String?): MutableLiveData<BookingDetailResponse> {
        // A null or empty id returns the fallback without creating a cancel task.
        if (StringUtils.isEmpty(bookingId)) return mObservableBookingDetailResponseLiveData
        val bookingRequest = BookingCancelTask(bookingId, reason, null, false)
        try {
            return bookingRequest.call()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mObservableBookingDetailResponseLiveData
    }

    /*
    * Get booking details from URL
    *
    * @return MutableLiveData<BookingDetailResponse>
    * */
    fun getBookingDetailData(): MutableLiveData<BookingDetailResponse> {
        if (StringUtils.isEmpty(bookingActionUrl)) return mObservableBookingDetailResponseLiveData
        if (bookingDetailTask == null)
            bookingDetailTask = BookingDetailTask()
        try {
            // A null result from the task throws at !!, is caught, and yields the fallback.
            return bookingDetailTask!!.fetchBookingDetail(bookingActionUrl)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mObservableBookingDetailResponseLiveData
    }

    /*
    * Get similar restaurants & offers
    *
    * @ restaurantId ID of restaurant
    * @return MutableLiveData<ExploreSubItemsResponse2>
    * */
    fun getSimilarRestaurants(restaurantId: String?): MutableLiveData<ExploreSubItemsResponse2>? {
        if (mSimilarRestaurantTask == null)
            // The restaurant id is bound only when the task is first created; later calls reuse
            // that task whatever id they pass.
            mSimilarRestaurantTask = RestaurantInfoTask(restaurantId)
        try {
            return mSimilarRestaurantTask!!.fetchRestaurantOffers()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun applyForCard(): MutableLiveData<CardLandingResponse>? {
        if (applyForCardTask == null)
            applyForCardTask = ApplyForCardTask()
        try {
            return applyForCardTask!!.applyCard("", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /*
    * Share booking details
    *
    * @return MutableLiveData<Any>
    * */
    fun shareBookingWithContacts(
        bookingId: String?,
        selectedList: ArrayList<Contact>?
    ): MutableLiveData<Any>? {
        if (shareBookingTask == null) shareBookingTask = ShareBookingTask()
        try {
            // A null id or contact list throws at !!, is caught, and the method returns null.
            return shareBookingTask!!.shareBooking(bookingId!!, selectedList!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    companion object {
        // The state that asks a screen to show its content again
        const val SHOW = "show"
    }
}
