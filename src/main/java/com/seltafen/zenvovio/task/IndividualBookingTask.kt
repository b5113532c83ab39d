/*
 * Requests booking data over the shared Volley queue and reports it through one MediatorLiveData.
 * Both fetch methods create that live data on first use. Each queues a GET FormEncodedRequest with
 * this object as both the success and error listener, then returns the same instance. Results from
 * either call therefore arrive on it in the order the requests complete.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.BookingListResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class IndividualBookingTask : Response.Listener<JSONObject>, Response.ErrorListener {
    private var bookingLiveData: MediatorLiveData<BookingListResponse>? = null
    /**
     * Reuses the existing live data, so repeated calls return the instance that observers already
     * hold.
     */
    fun fetchBooking(bookingId: String?): MediatorLiveData<BookingListResponse> {
        var apiUrl: String?
        if (bookingLiveData == null) {
            bookingLiveData = MediatorLiveData()
        }
        apiUrl = EDUrl.eventBookingListingUrl(bookingId)
        AppLog.logInfo(javaClass.simpleName, apiUrl)
        val req = FormEncodedRequest(Request.Method.GET, apiUrl, this, this)
        Network.getRequestQueue().add(req)
        return bookingLiveData!!
    }

    /**
     * Differs from fetchBooking only in its URL builder, which also takes the previous booking id.
     */
    fun fetchBookingDetails(bookingId: String?, previous_booking_id: String?): MediatorLiveData<BookingListResponse> {
        var apiUrl: String? = ""
        if (bookingLiveData == null) {
            bookingLiveData = MediatorLiveData()
        }
        apiUrl = EDUrl.bookingListingUrl(bookingId, previous_booking_id)
        AppLog.logInfo(javaClass.simpleName, " url : $apiUrl")
        val request = FormEncodedRequest(Request.Method.GET, apiUrl, this, this)
        Network.getRequestQueue().add(request)
        return bookingLiveData!!
    }

    override fun onResponse(response: JSONObject) {
        bookingLiveData?.postValue(BookingListResponse(response))
    }

    /**
     * Errors are wrapped in the same response type, so observers tell success from failure by
     * inspecting the posted object.
     */
    override fun onErrorResponse(error: VolleyError) {
        bookingLiveData?.postValue(BookingListResponse(error))
    }

}
