/*
 * POSTs the email address as a form field to a send-OTP URL built from the stored user id, and
 * reports the backend's reply or the Volley error as a LogResponse in a live data.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData

import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.LogResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref

import org.json.JSONObject

/**
 * Asks the backend to send an OTP to the user's email address (EDUrl.sendEmailOtpUrl); the code is
 * then checked by VerifyEmailOtpTask. The reply arrives as a LogResponse.
 */
class SendEmailOtpTask : Response.ErrorListener,
    Response.Listener<JSONObject> {

    private var liveData: MutableLiveData<LogResponse>? = null

    fun sendOtp(email: String): MutableLiveData<LogResponse> {
        // A fresh live data on each call; the non-null assertion at the return relies on this
        // assignment, and the callbacks later write to whichever instance the latest call left in
        // the field.
        liveData = MutableLiveData()
        val url = EDUrl.sendEmailOtpUrl(SharedPref.getUserId())
        AppLog.logInfo(SendEmailOtpTask::class.java.simpleName, url)
        val params = HashMap<String, String>()
        params["email"] = email
        Network.getApiRequestQueue().add(FormPostRequest(url, params, this, this))
        return liveData!!
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(SendEmailOtpTask::class.java.simpleName, "Error : ${error?.message}")
        // On failure the message is logged and the error is wrapped, so observers get a
        // LogResponse either way.
        liveData?.value = LogResponse(error)
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(SendEmailOtpTask::class.java.simpleName, "Response : $response")
        liveData?.value = LogResponse(response)
    }
}
