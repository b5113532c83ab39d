/*
 * Sends a form-encoded POST for nearby restaurant hubs and hands the outcome to observers through
 * a MediatorLiveData. fetchNearByRestaurants builds the parameter map, queues the request on the
 * shared Volley queue and returns the LiveData held in a field. Volley later calls onResponse or
 * onErrorResponse on this same object, and each wraps the JSON or the error in a
 * NearbyHubResponse. Repeated fetches on one instance all publish to that one holder.
 */
package com.seltafen.zenvovio.home.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.home.response.NearbyHubResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class NearByRestaurantHubTask:Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Only values that pass StringUtils.hasValue are added, so (null, "X1") yields
     * {location_code=X1}, and two empty inputs yield an empty map that is still sent.
     */
    private fun buildParams(latLong: String?, locationCode: String?):LinkedHashMap<String, String> {
        val params = LinkedHashMap<String,String>()
        if (StringUtils.hasValue(latLong))
            params["lat_long"] = latLong.toString()
        if (StringUtils.hasValue(locationCode))
            params["location_code"] = locationCode.toString()
        AppLog.logInfo(NearByRestaurantHubTask::class.java.simpleName,"Params: $params")
        return params
    }



    private val resultLiveData = MediatorLiveData<NearbyHubResponse?>()

    fun fetchNearByRestaurants(latLong: String?, locationCode: String?): MediatorLiveData<NearbyHubResponse?> {
        val url = EDUrl.forNearMeRestaurantHub(4.5)
        val request: FormEncodedRequest = FormEncodedRequest(Request.Method.POST, url, buildParams(latLong, locationCode), this, this)
        AppLog.logInfo(NearByRestaurantHubTask::class.java.simpleName, url)
        Network.getAPIRequestQueue().add(request)
        return resultLiveData
    }

    override fun onResponse(jsonObject: JSONObject?) {
        AppLog.logInfo(NearByRestaurantHubTask::class.java.simpleName, jsonObject.toString())
        // A null body publishes null rather than keeping the previous value, so observers must
        // handle null.
        resultLiveData.value = if (jsonObject != null) NearbyHubResponse(jsonObject) else null
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(NearByRestaurantHubTask::class.java.simpleName, error?.localizedMessage)
        // Failures go to the same LiveData as successes, so observers tell them apart through
        // NearbyHubResponse itself; assigning value directly requires this callback to run on the
        // main thread.
        resultLiveData.value = if (error != null) NearbyHubResponse(error) else null
    }
}
