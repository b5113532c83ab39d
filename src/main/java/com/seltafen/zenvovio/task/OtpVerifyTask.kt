/*
 * Verifies an OTP for a mobile number by form-posting it with device details to the versioned
 * "otp-verify" endpoint. The result is exposed as a LoginVerificationResponse on a
 * MutableLiveData. execute() creates the LiveData and queues the request. Each callback posts into
 * it only if it has been created.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.LoginVerificationResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import java.util.HashMap
import org.json.JSONObject

class OtpVerifyTask(private val mobile: String, private val otp: String) :
    Response.Listener<JSONObject?>, Response.ErrorListener {
    private var liveData: MutableLiveData<LoginVerificationResponse>? = null

    private fun buildParams(): Map<String, String?> {
        val params = HashMap<String, String?>()
        params["mobile"] = mobile
        params["otp"] = otp
        params["device_id"] = SharedPref.getDeviceId()
        params["medium"] = "android"
        // the OTP is left out of the log
        AppLog.logInfo(OtpVerifyTask::class.java.simpleName, "Params: ${params - "otp"}")
        return params
    }

    fun execute(): MutableLiveData<LoginVerificationResponse>? {
        liveData = MutableLiveData()
        val url = EDUrl(4.1, "otp-verify").build()
        AppLog.logInfo(OtpVerifyTask::class.java.simpleName, url)
        val request = FormPostRequest(
            url,
            buildParams(), this, this
        )
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    /**
     * A null body is still wrapped in a LoginVerificationResponse rather than posted as null, so
     * observers always receive an object.
     */
    fun handleResponse(jsonObject: JSONObject?) {
        AppLog.logInfo(OtpVerifyTask::class.java.simpleName, "" + jsonObject)
        if (liveData != null) {
            liveData!!.postValue(
                LoginVerificationResponse(jsonObject)
            )
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(OtpVerifyTask::class.java.simpleName, error!!.localizedMessage)
        if (liveData != null) {
            liveData!!.postValue(LoginVerificationResponse(error))
        }
    }

    override fun onResponse(response: JSONObject?) {
        handleResponse(response)
    }
}
