/*
 * Fetches booking notifications for the home screen. loadBookings lazily creates the live data,
 * queues a tagged GET, and returns the live data at once. The callbacks then post a
 * HomeBookingResponse built from the JSON or the error. The live data is typed Any, so observers
 * cast the value themselves.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.HomeBookingResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class HomeUploadBookingsTask() : Response.Listener<JSONObject>, Response.ErrorListener {
    private lateinit var liveData: MutableLiveData<Any>
    fun loadBookings(): MutableLiveData<Any> {
        if (!this::liveData.isInitialized) {
            liveData = MutableLiveData()
        }
        val url = EDUrl.bookingsNotificationsUrl()
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        // The tag lets these requests be cancelled as a group through Volley's
        // RequestQueue.cancelAll(tag).
        request.setTag("booking_floating")
        Network.getApiRequestQueue().add(request)
        AppLog.logInfo(HomeUploadBookingsTask::class.java.simpleName, url)
        return liveData
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(HomeUploadBookingsTask::class.java.simpleName,response.toString())
        if(this::liveData.isInitialized)
         liveData.postValue(HomeBookingResponse(response))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(HomeUploadBookingsTask::class.java.simpleName,error.localizedMessage)
        if(this::liveData.isInitialized)
            liveData.postValue(HomeBookingResponse(error))
    }
}
