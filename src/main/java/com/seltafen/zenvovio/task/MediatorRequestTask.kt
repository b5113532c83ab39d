/*
 * Sends one favourites request for a tag and publishes the outcome, success or failure, as a
 * RestaurantResponse. The outcome goes to a MediatorLiveData that is created on first use and
 * reused for every later call. requestData picks POST or DELETE and marks the task as busy. The
 * Volley callbacks clear that mark and set the value, so callers see either result by observing
 * the returned LiveData.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.RestaurantResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class MediatorRequestTask(
    private var tag: String?
) : Response.Listener<Any>, Response.ErrorListener {

    private var liveData: MediatorLiveData<Any>? = null
    private var requested = false

    private fun buildParams(): HashMap<String, String>? {
        return null
    }

    fun requestData(alternateMethod: Boolean): MediatorLiveData<Any>? {

        if (null == liveData)
            liveData = MediatorLiveData()

        // While a request is still pending, a repeat call returns the same LiveData without
        // queuing a second request; either callback resets the flag.
        if (requested) {
            return liveData
        } else requested = true

        val params = buildParams()

        val url = EDUrl.favouritesUrl(tag)

        AppLog.logInfo(MediatorRequestTask::class.java.simpleName, url)

        // false sends a POST with the null params from buildParams; true sends a DELETE to the
        // same URL with no params.
        if (!alternateMethod) {
            val request = FormPostRequest(url, params, this, this)
            Network.getApiRequestQueue().add(request)
        } else {
            val request = FormEncodedRequest(Request.Method.DELETE, url, this, this)
            Network.getApiRequestQueue().add(request)
        }
        return liveData
    }


    fun handleResponse(response: JSONObject) {
        requested = false
        AppLog.logInfo(MediatorRequestTask::class.java.simpleName, response.toString())
        // A null tag is passed on as "".
        liveData?.value = RestaurantResponse(response, tag ?: "")
    }

    override fun onErrorResponse(error: VolleyError) {
        requested = false
        AppLog.logDebug(MediatorRequestTask::class.java.simpleName, error.localizedMessage)
        liveData?.value = RestaurantResponse(error, tag ?: "")
    }

    override fun onResponse(response: Any) {
        // The cast throws ClassCastException if Volley delivers anything other than a JSONObject.
        handleResponse(response as JSONObject)
    }

}
