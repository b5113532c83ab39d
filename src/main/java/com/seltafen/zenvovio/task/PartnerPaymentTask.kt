/*
 * Fetches partner payment data with a GET and exposes it through a lazily created MutableLiveData
 * that fetchPartnerPayment returns. The URL builder receives a fixed numeric argument. Both
 * callbacks post their parsed results into the same live data.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PartnerPaymentResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class PartnerPaymentTask : Response.Listener<JSONObject?>, Response.ErrorListener {

    private val paymentLiveData: MutableLiveData<PartnerPaymentResponse> by lazy { MutableLiveData() }

    fun fetchPartnerPayment() : MutableLiveData<PartnerPaymentResponse>{
        val apiUrl = EDUrl.partnerPaymentRequestUrl(4.0)
        val request = FormEncodedRequest(Request.Method.GET, apiUrl, this,this)
        AppLog.logInfo(javaClass.simpleName, apiUrl)
        Network.getRequestQueue().add(request)
        return paymentLiveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(javaClass.simpleName, "Response : $response")
        // A null JSON body posts null, so observers must handle a null value as well as a
        // response.
        paymentLiveData.postValue(response?.let { PartnerPaymentResponse(it) })
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(javaClass.simpleName, "Error : ${error?.message}")
        // Null errors are logged but not posted.
        if (error != null) {
            paymentLiveData.postValue(PartnerPaymentResponse(error))
        }
    }
}
