/*
 * Fetches the list of event bookings and exposes it through live data. fetchEventBookings lazily
 * creates the MediatorLiveData, queues a GET with this object as both listeners, and returns the
 * live data. The callbacks later post an AllBookingsResponse built from the JSON or the error.
 * Repeated calls reuse the same live data, so each refresh is seen by existing observers.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.AllBookingsResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class EventBookingListTask() : Response.Listener<JSONObject>, Response.ErrorListener {
    private lateinit var liveData: MediatorLiveData<AllBookingsResponse>
    fun fetchEventBookings(): MediatorLiveData<AllBookingsResponse> {
        if (!this::liveData.isInitialized) {
            liveData = MediatorLiveData()
        }
        val url = EDUrl.eventBookingListingUrl("")
        AppLog.logInfo(EventBookingListTask::class.java.simpleName, url)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)

        return liveData
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(EventBookingListTask::class.java.simpleName, response.toString())
        // The guard mirrors the lazy creation; the field is set in fetchEventBookings before any
        // request is queued.
        if (this::liveData.isInitialized)
            liveData.postValue(AllBookingsResponse(response))
    }

    override fun onErrorResponse(error: VolleyError) {
        // error.message can be null for errors that carry no message, so a null may be logged.
        AppLog.logDebug(EventBookingListTask::class.java.simpleName, error.message)
        if (this::liveData.isInitialized)
            liveData.postValue(AllBookingsResponse(error))
    }
}
