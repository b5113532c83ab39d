/*
 * Logs a user in by posting a JSON body to the login URL and exposing the result as a
 * LoginResponse on a MutableLiveData. execute() creates a fresh LiveData, builds and queues the
 * request, and returns that LiveData. The Volley callbacks then post either the parsed body or the
 * error into it. It is run directly rather than as a Callable, and it does not touch the bus or
 * the blocking-API flag.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.JsonPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.LoginResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class LoginTask(
    private val mobile: String,
    private val verificationAccess: String?,
    private val name: String?,
    private val email: String?,
    private val dob: String?,
    private val anniversary: String?,
    private val referralCode: String?,
    private val requestId: Long,
    private val whatsappOptinGiven: Boolean,
    private val whatsappOptin: Boolean
) :
    Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Set only by execute(). The callbacks dereference it with !!, which holds because the request
     * that triggers them is queued only after this is assigned. Running execute() twice on one
     * instance rebinds it, so later callbacks from the first request post into the newer LiveData.
     */
    private var liveData: MutableLiveData<LoginResponse>? = null

    companion object

    /**
     * mobile, verification_access, device_id and medium are always put. Each optional profile
     * field is added only when non-empty.
     */
    private fun buildParams(): JSONObject {
        // map params
        val jsonObject = JSONObject()
        jsonObject.put("mobile", mobile)
        jsonObject.put("verification_access", verificationAccess)
        jsonObject.put("device_id", SharedPref.getDeviceId())
        jsonObject.put("medium", "android")
        if (!StringUtils.isEmpty(name)) {
            jsonObject.put("name", name)
        }
        if (!StringUtils.isEmpty(email)) {
            jsonObject.put("email", email)
        }
        if (!StringUtils.isEmpty(dob)) {
            jsonObject.put("dob", dob)
        }
        if (!StringUtils.isEmpty(anniversary)) {
            jsonObject.put("anniversary", anniversary)
        }
        if (!StringUtils.isEmpty(referralCode)) {
            jsonObject.put("referral_code", referralCode)
        }
        // whatsappOptinGiven decides whether the key is sent at all; whatsappOptin then decides
        // between "1" and "0".
        if (whatsappOptinGiven) {
            jsonObject.put("whatsappoptin", if (whatsappOptin) "1" else "0")
        }
        val utm = SharedPref.getUtmDetails()
        if (utm != null) {
            jsonObject.put("utm", utm)
        }
        // the verification token is left out of the log
        val loggedParams = JSONObject(jsonObject.toString())
        loggedParams.remove("verification_access")
        AppLog.logInfo(LoginTask::class.java.simpleName, "Params: $loggedParams")
        return jsonObject
    }

    fun execute(): MutableLiveData<LoginResponse> {
        liveData = MutableLiveData()
        val url = EDUrl.loginUrl()
        AppLog.logInfo(LoginTask::class.java.simpleName, url)
        val request = JsonPostRequest(
            url, buildParams(), this,
            this
        )
        Network.getApiRequestQueue().add(request)
        return liveData as MutableLiveData<LoginResponse>
    }

    fun handleResponse(jsonObject: JSONObject) {
        // Every delivered body is posted as a LoginResponse; telling success from failure is left
        // to that class and its observers.
        AppLog.logInfo(LoginTask::class.java.simpleName, jsonObject.toString())
        // post response
        liveData!!.postValue(LoginResponse(jsonObject, requestId))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(LoginTask::class.java.simpleName, error.localizedMessage)
        liveData!!.postValue(LoginResponse(error, requestId))
    }

    override fun onResponse(response: JSONObject) {
        handleResponse(response)
    }
}
