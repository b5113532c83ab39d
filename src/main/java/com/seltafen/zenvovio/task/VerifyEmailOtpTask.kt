/*
 * Verifies an email OTP with a form POST and reports the result through LiveData. verifyEmailOtp()
 * creates a fresh LiveData for each call. It wraps the class's own callbacks in a per-call
 * listener, which points the liveData field back at that call's LiveData and then delegates.
 * onResponse and onErrorResponse wrap the reply or error in LogResponse2 and set it on whatever
 * the field holds at that moment.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData

import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.LogResponse2
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref

import org.json.JSONObject

/**
 * Verifies the OTP sent to the user's email address with the backend service
 *
 */
class VerifyEmailOtpTask : Response.ErrorListener,
    Response.Listener<JSONObject> {

    /**
     * Target for the class-level callbacks; rewritten by each call and by each per-call listener
     * just before it forwards.
     */
    private var liveData: MutableLiveData<LogResponse2>? = null

    /**
     * Both values are sent exactly as given, without trimming or checks.
     */
    private fun buildParams(email: String, otp: String): Map<String, String> {
        val params = HashMap<String, String>()
        params["email"] = email
        params["otp"] = otp
        return params
    }

    fun verifyEmailOtp(email: String, otp: String): MutableLiveData<LogResponse2> {
        // Each call replaces the field. Callbacks from each request write to the
        // LiveData returned by the call that made it.
        val target = MutableLiveData<LogResponse2>()
        liveData = target
        val listener = object : Response.Listener<JSONObject>, Response.ErrorListener {
            override fun onResponse(response: JSONObject?) {
                // Suppose call A is made and then call B. If A's reply arrives after B was made,
                // this resets the field to A's target, so A's result does not land on B's
                // LiveData.
                liveData = target
                this@VerifyEmailOtpTask.onResponse(response)
            }

            override fun onErrorResponse(error: VolleyError?) {
                liveData = target
                this@VerifyEmailOtpTask.onErrorResponse(error)
            }
        }
        // The user id goes into the URL, while the email and OTP go in the form body.
        val url = EDUrl.verifyEmailUrl(SharedPref.getUserId())
        AppLog.logInfo(VerifyEmailOtpTask::class.java.simpleName, url)
        val request = FormPostRequest(
            url, buildParams(email, otp),
            listener, listener
        )
        Network.getApiRequestQueue().add(request)
        return target
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(VerifyEmailOtpTask::class.java.simpleName, "Error : ${error?.message}")
        // Unlike a null-error check, this still sets a value when error is null, by building
        // LogResponse2 from null.
        liveData?.value = LogResponse2(error)
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(VerifyEmailOtpTask::class.java.simpleName, "Response : $response")
        // With the field still null, for example when this method is called directly before any
        // verifyEmailOtp call, nothing is set.
        liveData?.value = LogResponse2(response)
    }
}
