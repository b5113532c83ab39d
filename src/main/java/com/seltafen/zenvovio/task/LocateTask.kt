/*
 * Sends the given lat_long value as a query parameter to the versioned "locate" endpoint with a
 * GET and posts a SuggestionResponse tagged with requestId on the event bus. Successful responses
 * also carry the queried latLong, which lets subscribers match results to the location they asked
 * for. Error responses carry only the requestId.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.SuggestionResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import java.util.concurrent.Callable
import org.json.JSONObject

class LocateTask(
    private val latLong: String,
    private val requestId: Long
) : Callable<Void>, Response.Listener<JSONObject>, Response.ErrorListener {

    override fun call(): Void? {
        val url = EDUrl(4.1, "locate")
            .addParam("lat_long", latLong).build()
        AppLog.logDebug(LocateTask::class.java.simpleName, url)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)
        return null
    }

    fun handleResponse(jsonObject: JSONObject) {
        // post response
        BusProvider.bus.post(SuggestionResponse(jsonObject, latLong, requestId))
    }

    override fun onErrorResponse(error: VolleyError) {
        BusProvider.bus.post(SuggestionResponse(error, requestId))
    }

    override fun onResponse(response: JSONObject) {
        handleResponse(response)
    }
}
