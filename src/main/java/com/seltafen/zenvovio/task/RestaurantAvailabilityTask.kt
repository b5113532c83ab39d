/*
 * Fetches buffet availability for one restaurant on one date with a GET and sets a BuffetResponse,
 * built from the JSON or from the error, on a LiveData. A requested flag stops a second request
 * while one is pending, and either callback clears it.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.BuffetResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class RestaurantAvailabilityTask(
    private val restaurantId: String,
    private val date: String
) :
    Response.Listener<Any>, Response.ErrorListener {

    private var liveData: MutableLiveData<Any>? = null
    private var requested = false

    fun requestAvailability(): MutableLiveData<Any> {

        // The field is replaced before the pending check, so on a repeat call the LiveData
        // returned now is the one the in-flight reply is written to, and the LiveData from the
        // first call gets nothing.
        val liveData = MutableLiveData<Any>()
        this.liveData = liveData

        if (requested) {
            return liveData
        } else requested = true

        val url = EDUrl.buffetUrl(restaurantId, date)

        AppLog.logInfo(RestaurantAvailabilityTask::class.java.simpleName, url)

        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)
        return liveData
    }


    fun handleResponse(response: JSONObject) {
        // Cleared before the value is set, so the next requestAvailability call sends a new GET.
        requested = false
        AppLog.logLong(RestaurantAvailabilityTask::class.java.simpleName, response.toString())

        liveData?.value = BuffetResponse(response)
    }

    override fun onErrorResponse(error: VolleyError) {
        requested = false
        AppLog.logDebug(
            RestaurantAvailabilityTask::class.java.simpleName,
            error.localizedMessage
        )

        liveData?.value = BuffetResponse(error)
    }

    override fun onResponse(response: Any) {
        handleResponse(response as JSONObject)
    }

}
