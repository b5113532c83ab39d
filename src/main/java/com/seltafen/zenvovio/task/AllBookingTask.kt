/*
 * Fetches the booking list for a type and filter with a GET request. The parsed result or error
 * goes into one MediatorLiveData that this task creates on its first call and reuses afterwards.
 * Each call queues a new request, so observers of the returned LiveData see every reply in arrival
 * order.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.AllBookingResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class AllBookingTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var bookingLiveData: MediatorLiveData<AllBookingResponse>? = null

    fun fetchBookings(type: String?, filter: String?): MediatorLiveData<AllBookingResponse> {
        if (bookingLiveData == null)
            bookingLiveData = MediatorLiveData()

        val url = EDUrl.bookingListingUrl(type, filter)
        AppLog.logInfo(this.javaClass.simpleName, " url : $url")
        val request =
            FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)

        // The cast changes nothing about the object; the not-null assertion holds because the
        // field was filled just above.
        return (bookingLiveData as MediatorLiveData<AllBookingResponse>?)!!
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(this.javaClass.simpleName, response.toString())
        (bookingLiveData as MediatorLiveData<AllBookingResponse>?)?.postValue(
            AllBookingResponse(
                response
            )
        )
    }

    /**
     * Errors are wrapped in the same response type, so observers tell success from failure through
     * that object, not through a separate channel.
     */
    override fun onErrorResponse(error: VolleyError) {
        (bookingLiveData as MediatorLiveData<AllBookingResponse>?)?.postValue(
            AllBookingResponse(
                error
            )
        )
    }

}
