/*
 * Runs as a Callable that marks a blocking API call in SharedPref and queues a POST to reset the
 * mobile number of the customer whose id SharedPref holds. The outcome arrives later on the event
 * bus as a PlainResponse carrying requestId, so bus subscribers, not the caller of call(), receive
 * it.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PlainResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject
import java.util.concurrent.Callable

class ResetMobileTask(private val mobile: String, private val requestId: Long) :
    Callable<Void>,
    Response.Listener<Any>,
    Response.ErrorListener {

    private fun buildParams(): HashMap<String, String> {
        val stringStringHashMap = HashMap<String, String>()
        // Spaces are removed, so "12 34" is posted as "1234".
        stringStringHashMap["mobile"] = mobile.replace(" ", "")
        return stringStringHashMap
    }

    override fun call(): Void? {
        // The flag is set before the request is queued; call() returns null at once, before any
        // reply.
        SharedPref.setBlockingApiCall(true)
        val url =
            EDUrl(4.0, "customers", SharedPref.getUserId(), "resetmobile").build()
        val request = FormPostRequest(url, buildParams(), this, this)
        Network.getApiRequestQueue().add(request)
        return null
    }

    fun handleResponse(response: JSONObject) {

        AppLog.logInfo(ResetMobileTask::class.java.simpleName, response.toString())

        BusProvider.bus.post(PlainResponse(response, requestId))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(ResetMobileTask::class.java.simpleName, error.localizedMessage)

        // Failures are posted on the same bus with the same requestId as successes.
        BusProvider.bus.post(PlainResponse(error, requestId))
    }

    override fun onResponse(response: Any) {
        handleResponse(response as JSONObject)
    }

}
