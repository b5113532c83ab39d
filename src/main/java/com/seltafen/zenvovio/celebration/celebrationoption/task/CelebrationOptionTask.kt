/*
 * Sends one GET request for celebration options and exposes the outcome as LiveData. fetchOptions
 * queues the request and returns the holder at once; the holder stays empty until Volley calls
 * back. The task is both the success listener and the error listener, so each path wraps what it
 * receives in a CelebrationOptionResponse.
 */
package com.seltafen.zenvovio.celebration.celebrationoption.task

import androidx.lifecycle.MutableLiveData

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.celebration.celebrationoption.response.CelebrationOptionResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog

import org.json.JSONObject

class CelebrationOptionTask : Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Every fetchOptions call returns this same instance, so repeated calls push later results
     * into it.
     */
    private var result: MutableLiveData<CelebrationOptionResponse?> =
        MutableLiveData<CelebrationOptionResponse?>()

    fun fetchOptions(): MutableLiveData<CelebrationOptionResponse?> {
        val url: String = EDUrl.forCelebrationOption(4.0, "landing", null)

        val request = FormEncodedRequest(Request.Method.GET, url, this, this)

        AppLog.logInfo(this::class.java.simpleName, url)
        Network.getRequestQueue().add(request)
        return result
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(this::class.java.simpleName, response.toString())
        // A null reply is published as null, so observers must handle a null value as well as an
        // unsuccessful response.
        result.value =
            if (response != null) CelebrationOptionResponse(response) else null
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(this::class.java.simpleName, error?.message)
        result.value =
            if (error != null) CelebrationOptionResponse(error) else null
    }
}
