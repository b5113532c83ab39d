/*
 * Registers a card number with the server through a form POST and reports the parsed reply through
 * one LiveData. Every addCard call returns that same LiveData. Replies and errors from any call
 * therefore land on it, and an observer sees only the latest value. This class is its own success
 * and error listener for Volley.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.SupportInfoResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class AddIndusIndCardTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Created on first use and reused for every request made by this instance.
     */
    private val cardLiveData by lazy { createLiveData() }

    private fun buildParams(cardNumber: String?): MutableMap<String, String> {
        return HashMap<String, String>().apply {
            // An empty or null number is left out of the form entirely instead of being sent as an
            // empty field.
            if (StringUtils.isNotEmpty(cardNumber)) put("cardNumber", cardNumber!!)
        }
    }

    private fun createLiveData(): MutableLiveData<SupportInfoResponse> {
        return MutableLiveData()
    }

    fun addCard(cardNumber: String?): MutableLiveData<SupportInfoResponse> {

        // The URL builder is handed the fixed value 4.1.
        val url = EDUrl.forAddIndusIndCard(4.1)
        val request = FormPostRequest(url, buildParams(cardNumber), this, this)
        AppLog.logInfo(this.javaClass.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return cardLiveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(this.javaClass.simpleName, "Response : $response")
        // setValue is valid here because Volley delivers listener callbacks on the main thread by
        // default.
        cardLiveData.setValue(SupportInfoResponse(response))
    }

    override fun onErrorResponse(e: VolleyError?) {
        AppLog.logDebug(this.javaClass.simpleName, "Error : ${e?.message}")
        // A null error sets no value, so observers get nothing in that case.
        e?.let { cardLiveData.setValue(SupportInfoResponse(it)) }
    }
}
