/*
 * Confirms a mobile number by form-posting it with an OTP to "customers/<id>/verifymobile" and
 * posts a SimpleResponse tagged with requestId on the event bus. call() raises the shared
 * blocking-API flag. Both callbacks lower it before posting, so the flag is cleared on either
 * outcome.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.SimpleResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import java.util.HashMap
import java.util.concurrent.Callable
import org.json.JSONObject

class VerifyMobileTask(
    private val requestId: Long,
    private val mobile: String,
    private val otp: String
) : Callable<Void?>, Response.Listener<JSONObject>, Response.ErrorListener {
    private fun buildParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["mobile"] = mobile
        params["otp"] = otp
        return params
    }

    override fun call(): Void? {
        SharedPref.setBlockingApiCall(true)
        // The customer id in the path comes from SharedPref at call time, not from a constructor
        // argument.
        val request = FormPostRequest(
            EDUrl(
                3.0,
                "customers",
                SharedPref.getUserId(),
                "verifymobile"
            ).build(), buildParams(), this, this
        )
        Network.getApiRequestQueue().add(request)
        return null
    }

    /**
     * Stores the mobile in SharedPref for every JSON response Volley delivers, without inspecting
     * the body for success, and only then posts the response.
     */
    fun handleResponse(jsonObject: JSONObject) {
        // reset blocking api call flag
        SharedPref.setBlockingApiCall(false)

        // save mobile
        SharedPref.setPhone(mobile)
        AppLog.logInfo(VerifyMobileTask::class.java.simpleName, jsonObject.toString())
        BusProvider.bus.post(SimpleResponse(jsonObject, requestId))
    }

    /**
     * The stored phone is left unchanged on error; only the flag is reset and the error posted.
     */
    override fun onErrorResponse(error: VolleyError) {
        // reset blocking api call flag
        SharedPref.setBlockingApiCall(false)
        AppLog.logDebug(VerifyMobileTask::class.java.simpleName, error.localizedMessage)
        BusProvider.bus.post(SimpleResponse(error, requestId))
    }

    override fun onResponse(response: JSONObject) {
        handleResponse(response)
    }
}
