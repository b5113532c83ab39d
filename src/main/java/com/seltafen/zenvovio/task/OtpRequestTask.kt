/*
 * Posts a mobile number to the OTP endpoint and delivers the reply or the Volley error as a
 * PassthroughResponse tagged with the caller's requestId. requestOtp must run before any callback
 * fires, because it creates the LiveData that both callbacks set; until then they write nothing.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PassthroughResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class OtpRequestTask(
    mobile: String, private var useWhatsApp: Boolean,
    private var requestId: Long
) : Response.Listener<Any>, Response.ErrorListener {

    private var liveData: MutableLiveData<PassthroughResponse>? = null
    private var mobile: String? = null

    init {
        // Spaces are stripped once here, so "12 34 56" is sent as "123456".
        this.mobile = mobile.replace(" ", "")
    }

    private fun buildParams(): LinkedHashMap<String, String> {
        // Insertion order is kept, so mobile always comes before the optional whatsapp=1 entry,
        // which is added only when useWhatsApp is true.
        val stringStringHashMap = LinkedHashMap<String, String>()
        stringStringHashMap["mobile"] = mobile!!
        if (useWhatsApp) stringStringHashMap["whatsapp"] = "1"
        return stringStringHashMap
    }

    fun requestOtp(): MutableLiveData<PassthroughResponse> {

        // Each call replaces the field with a fresh LiveData and queues a new POST with no pending
        // guard, so a reply to an earlier call is written to the most recent LiveData.
        val liveData = MutableLiveData<PassthroughResponse>()
        this.liveData = liveData

        val url = EDUrl(4.1, "otp").build()

        AppLog.logInfo(OtpRequestTask::class.java.simpleName, url)

        val request = FormPostRequest(url, buildParams(), this, this)
        Network.getApiRequestQueue().add(request)
        return liveData
    }


    fun handleResponse(response: JSONObject) {
        AppLog.logInfo(OtpRequestTask::class.java.simpleName, response.toString())
        liveData?.value = PassthroughResponse(response, requestId)
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(OtpRequestTask::class.java.simpleName, error.localizedMessage)
        liveData?.value = PassthroughResponse(error, requestId)
    }

    override fun onResponse(response: Any) {
        handleResponse(response as JSONObject)
    }

}
