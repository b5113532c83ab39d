/*
 * Sends this device's push token to the backend as a form POST and records the outcome in
 * SharedPref's registration flag. call() only builds and enqueues the request. Volley later calls
 * onResponse, which goes through onTokenRegistered to set the flag true, or onErrorResponse, which
 * sets it false. The instance is both listeners for its own request.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.SharedPref

import java.util.concurrent.Callable

import org.json.JSONObject

/**
 * Network Task to push the generated device push notification token to the
 * backend server
 *
 */
class PushTokenTask(private val token: String) : Callable<Void>,
    Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Any Volley failure clears the flag, so stored state shows the token as not registered.
     */
    override fun onErrorResponse(error: VolleyError) {
        SharedPref.setGcmRegistered(false)
    }

    /**
     * Returns null at once; the outcome is only visible later through the registration flag.
     */
    override fun call(): Void? {
        val url: String = EDUrl.pushTokensUrl()
        val request = FormPostRequest(
            url,
            buildParams(token), this, this
        )
        Network.getApiRequestQueue().add(request)
        return null
    }

    /**
     * Three entries go into a map with initial capacity 2; HashMap grows as needed. The device_id
     * value is typed nullable and goes in exactly as SharedPref returns it.
     */
    fun buildParams(token: String): Map<String, String?> {
        val params: MutableMap<String, String?> =
            HashMap(2)
        params["device_id"] = SharedPref.getDeviceId()
        params["medium"] = "android"
        params["push_token"] = token
        return params
    }

    /**
     * The response body is never read; any successful reply marks the token as registered.
     */
    fun onTokenRegistered(response: JSONObject?) {
        SharedPref.setGcmRegistered(true)
    }

    override fun onResponse(response: JSONObject) {
        onTokenRegistered(response)
    }
}
