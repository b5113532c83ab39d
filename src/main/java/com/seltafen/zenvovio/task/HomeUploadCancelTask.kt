/*
 * Sends a PUT to cancel a booking and reports the outcome only through a shared flag and the log.
 * cancelBooking stores the reason, raises the blocking-call flag in SharedPref, and queues a form
 * request with parameters from buildParams. Both callbacks lower the flag again, so it stays
 * raised until the request succeeds or fails.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject
import java.util.HashMap

class HomeUploadCancelTask : Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Read by buildParams, so cancelBooking must set it before building the request.
     */
    private var reason: String? = null

    private fun buildParams(): MutableMap<String, String> {
        val params: MutableMap<String, String> = HashMap(2)
        params["type"] = "information"
        // Spaces are stripped, so "Change of plans" becomes "Changeofplans"; a null reason sends
        // an empty subtype.
        params["subtype"] = if (reason == null) "" else reason!!.replace(" ", "")
        return params
    }

    fun cancelBooking(
        url: String?,
        reason: String?
    ): Void? {
        this.reason = reason
        SharedPref.setBlockingApiCall(true)
        val url41 = EDUrl.pathUrl41(url)
        val request = FormPostRequest(
            Request.Method.PUT,
            url41,
            buildParams(), this, this
        )
        Network.getApiRequestQueue().add(request)
        // Always returns null, so callers learn nothing about the result from the return value.
        return null
    }

    override fun onResponse(response: JSONObject) {
        SharedPref.setBlockingApiCall(false)
        AppLog.logInfo(HomeUploadCancelTask::class.java.simpleName, response.toString())
    }

    override fun onErrorResponse(error: VolleyError) {
        SharedPref.setBlockingApiCall(false)
        AppLog.logDebug(HomeUploadCancelTask::class.java.simpleName, error.localizedMessage)
    }
}
