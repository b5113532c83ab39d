/*
 * Requests a support chat token link over Volley and delivers the parsed result through a single
 * LiveData. fetchSupportLink stores the type and reference id in fields, queues a GET to the token
 * URL, and returns the LiveData at once. The result arrives later through onResponse or
 * onErrorResponse, which read those fields. Calling fetchSupportLink again on the same instance
 * overwrites the fields, so a reply still pending from an earlier call is built with the newer
 * values.
 */
package com.seltafen.zenvovio.chatsupport.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.chatsupport.response.ChatSupportResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class ChatSupportLinkTask : Response.Listener<JSONObject?>, Response.ErrorListener {

    @get:JvmName("lazyLiveData")
    private val liveData: MutableLiveData<ChatSupportResponse> by lazy {
        MutableLiveData<ChatSupportResponse>()
    }

    private var referenceId: String? = null
    /**
     * lateinit: fetchSupportLink must set it before onResponse runs, or reading it throws.
     */
    private lateinit var mProductType: ChatSupportType

    private fun getLiveData(): MutableLiveData<ChatSupportResponse> {

        return liveData

    }

    fun fetchSupportLink(productType: ChatSupportType, referenceId: String?): MutableLiveData<ChatSupportResponse> {
        this.referenceId = referenceId
        this.mProductType = productType
        val url = EDUrl.tokenGenerateUrl()
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(ChatSupportLinkTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return getLiveData()
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(ChatSupportLinkTask::class.java.simpleName, response.toString())

        getLiveData().value = ChatSupportResponse(response, mProductType, referenceId)
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(ChatSupportLinkTask::class.java.simpleName, "Error : ${error?.message}")

        // A null error leaves the LiveData unchanged, so observers get no update.
        if (error != null) {
            getLiveData().value = ChatSupportResponse(error)
        }
    }

    public enum class ChatSupportType {
        Profile,
        BookingDetails,
        PayeazyDetails
    }
}
