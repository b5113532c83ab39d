/*
 * Fetches app-wide settings with a GET and broadcasts the parsed result on the event bus. Because
 * it extends BlockRepetitionTask, call() first asks shouldRun() and sends nothing when that
 * returns false. Only a reply whose AppConfigResponse reports success calls saveBlockTime(). Both
 * the success path and the error path post an AppConfigResponse, so subscribers get exactly one
 * event for each request that was sent.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.AppConfigResponse
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider

import org.json.JSONObject

/**
 * [Callable] implementation to fetch app wide settings and configurations
 */
class SettingsTask: BlockRepetitionTask<Any>(),
    Response.Listener<JSONObject>, Response.ErrorListener {


    /**
     * Returns null whether the request was skipped or sent; results arrive only on the bus.
     */
    override fun call(): Void? {

        if (!shouldRun())
            return null

        val settingsUrl = EDUrl(4.2, "app-settings")
        val request = FormEncodedRequest(Request.Method.GET, settingsUrl.build(), this, this)

        AppLog.logDebug(SettingsTask::class.java.simpleName, request.url)
        Network.getApiRequestQueue().add(request)
        return null
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(SettingsTask::class.java.simpleName, error.localizedMessage)
        // The error is wrapped in the same response type as a success, so one subscriber handles
        // both outcomes.
        BusProvider.bus.post(AppConfigResponse(error))
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(SettingsTask::class.java.simpleName, response.toString())
        val settingsResponse: BaseResponse = AppConfigResponse(response)
        // A failed or unsuccessful reply leaves the saved block time unchanged.
        if (settingsResponse.isSuccess) {
            saveBlockTime()
        }
        // Posted whether or not isSuccess was true.
        BusProvider.bus.post(settingsResponse)
    }
}
