/*
 * Fetches the city list from the versioned "cities" endpoint and posts a CityListResponse tagged
 * with requestId on the event bus. A successful body is cached in SharedPref. An unsuccessful one
 * is replaced by the cached copy when that copy parses, so subscribers may receive the last good
 * list instead of the failure.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.response.CityListResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

class CitiesTask(private val requestId: Long) :
    Callable<Void?>, Response.Listener<JSONObject>, Response.ErrorListener {
    override fun call(): Void? {
        val request: Request<*> = FormEncodedRequest(
            Request.Method.GET, EDUrl(4.1, "cities").build(), this, this
        )
        Network.getApiRequestQueue().add(request)
        request.url
        return null
    }

    fun handleResponse(jsonObject: JSONObject) {
        AppLog.logInfo(CitiesTask::class.java.simpleName, jsonObject.toString())
        var response: BaseResponse = CityListResponse(jsonObject, requestId)
        // Only a body that CityListResponse reports as successful overwrites the cache, so a
        // failed reply never replaces an earlier good list.
        if (response.isSuccess()) {
            SharedPref.setSavedCityResponse(jsonObject)
        } else {
            // If the cached copy cannot be parsed, the JSONException is swallowed and the
            // unsuccessful live response built above is posted unchanged.
            try {
                response = CityListResponse(SharedPref.getSavedCityResponse(), requestId)
            } catch (ex: JSONException) {
                // nothing to be handle here
            }
        }
        BusProvider.bus.post(response)
    }

    /**
     * Transport errors skip the cache fallback and post an error response straight away.
     */
    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(CitiesTask::class.java.simpleName, error.localizedMessage)
        BusProvider.bus.post(CityListResponse(error, requestId))
    }

    override fun onResponse(response: JSONObject) {
        handleResponse(response)
    }
}
