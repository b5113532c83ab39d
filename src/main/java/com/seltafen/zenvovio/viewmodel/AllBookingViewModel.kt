/*
 * Starts booking-list requests for a screen and hands back the LiveData each task produces. The
 * three fetch methods share the isNetworCallRunning flag: each sets it before starting its task,
 * and nothing here clears it, so a caller must reset it before the next fetch. While the flag is
 * set, every call returns a fallback LiveData that this class never fills. Each task is created on
 * first use and then reused.
 */
package com.seltafen.zenvovio.viewmodel

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.model.BookingListingData
import com.seltafen.zenvovio.response.AllBookingResponse
import com.seltafen.zenvovio.response.AllBookingsResponse
import com.seltafen.zenvovio.response.BookingListResponse
import com.seltafen.zenvovio.task.AllBookingTask
import com.seltafen.zenvovio.task.EventBookingListTask
import com.seltafen.zenvovio.task.IndividualBookingTask

class AllBookingViewModel : ViewModel() {
    private var mAllBookingTask: AllBookingTask? = null
    private var mIndividualTask: IndividualBookingTask? = null

    private var eventBookingListTask: EventBookingListTask? = null
    private val mObservableAllBookingLiveData: MediatorLiveData<AllBookingResponse> =
        MediatorLiveData()
    private val mObservableEventListingLiveData: MediatorLiveData<AllBookingsResponse> =
        MediatorLiveData()
    private val mObservableIndividualBookingLiveData = MediatorLiveData<BookingListResponse>()
    /**
     * Public so callers can clear it; while it is true, all three fetch methods skip their
     * request.
     */
    var isNetworCallRunning = false

    // Pagination parameters
    @JvmField
    var currentpage = 0
    @JvmField
    var lastPage = 999
    /**
     * Holders for the caller's accumulated lists; this class never reads or writes them.
     */
    var restAndCouponsBookingList: ArrayList<BookingListingData>? = null
    var eventBookingList: ArrayList<BookingListingData>? = null

    // Get all booking list
    fun getAllBoookingList(bundle: Bundle): MediatorLiveData<AllBookingResponse> {
        // A bundle without a type key falls through to the fallback without setting the flag.
        if (!isNetworCallRunning && bundle.containsKey("type")) {
            isNetworCallRunning = true
            if (mAllBookingTask == null) mAllBookingTask = AllBookingTask()
            try {
                return mAllBookingTask!!.fetchBookings(bundle.getString("type"), "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return mObservableAllBookingLiveData
    }

    fun getAllEventsBookingList(bundle: Bundle): MediatorLiveData<AllBookingsResponse> {
        if (!isNetworCallRunning && bundle.containsKey("type")) {
            isNetworCallRunning = true
            if (eventBookingListTask == null) eventBookingListTask = EventBookingListTask()
            try {
                // The type key is only checked, not passed on; the event request takes no
                // arguments.
                return eventBookingListTask!!.fetchEventBookings()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return mObservableEventListingLiveData
    }

    // Get individual bookings
    fun getIndividualBookings(
        bundle: Bundle,
        isLoadMore: Boolean?
    ): MediatorLiveData<BookingListResponse> {
        if (!isNetworCallRunning) {
            isNetworCallRunning = true
            if (mIndividualTask == null) mIndividualTask = IndividualBookingTask()
            try {
                // A null isLoadMore counts as false, and the load-more branch does not pass the
                // type. Both branches build the same query: currentpage 2 with url "&x=1" gives
                // "&page=3&x=1", and a missing url key gives an empty string.
                return if (isLoadMore == true)
                    mIndividualTask!!.fetchBooking(
                        if (bundle.containsKey("url"))
                            "&page=" + (currentpage + 1) + bundle.getString("url")
                        else ""
                    )
                else
                    mIndividualTask!!.fetchBookingDetails(
                        bundle.getString("type"),
                        if (bundle.containsKey("url"))
                            "&page=" + (currentpage + 1) + bundle.getString("url")
                        else ""
                    )
            } catch (e: Exception) {
                // If the task throws, the flag stays set and the fallback is returned.
                e.printStackTrace()
            }
        }
        return mObservableIndividualBookingLiveData
    }
}
