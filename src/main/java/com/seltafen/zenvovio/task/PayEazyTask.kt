/*
 * Posts a PayEazy booking request as a form POST to a URL built from the order and booking ids,
 * and publishes the result through a MediatorLiveData. payEazy creates the live data on first use,
 * builds the optional form fields and queues a FormPostRequest. It returns the same instance on
 * every call, and both callbacks post a PayEazyBookingResponse into it.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PayEazyBookingResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class PayEazyTask : Response.ErrorListener, Response.Listener<JSONObject?> {
    private var payLiveData: MediatorLiveData<PayEazyBookingResponse>? = null
    /**
     * Null or empty inputs are omitted, so the form is empty when all three are missing.
     */
    private fun buildPayParams(bookingId: String?, referralCode: String?, latLng: String?): Map<String, String?> {
        val params: MutableMap<String, String?> = HashMap()
        if (StringUtils.isNotNullOrEmpty(bookingId)) {
            params["bookingid"] = bookingId
        }
        if (StringUtils.isNotNullOrEmpty(referralCode)) {
            params["ref_id"] = referralCode
        }
        if (StringUtils.isNotNullOrEmpty(latLng)) {
            params["lat_long"] = latLng
        }
        return params
    }

    fun payEazy(bookingId: String?, orderId: String?, referralCode: String?, latLng: String?): MediatorLiveData<PayEazyBookingResponse> {
        if (payLiveData == null) {
            payLiveData = MediatorLiveData()
        }
        val url = EDUrl.payeazyUrl(orderId, bookingId)
        AppLog.logInfo(javaClass.simpleName, url)
        val payEazyRequest = FormPostRequest(url, buildPayParams(bookingId, referralCode, latLng), this, this)
        Network.getRequestQueue().add(payEazyRequest)
        return payLiveData!!
    }

    /**
     * The non-null assertion relies on payEazy having created the live data before queuing the
     * request that triggers this callback.
     */
    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(javaClass.simpleName, response?.toString() ?: "null Response")
        payLiveData!!.postValue(PayEazyBookingResponse(response))
    }

    override fun onErrorResponse(volleyError: VolleyError?) {
        // Errors, including a null one, are passed to the same response type and posted.
        payLiveData!!.postValue(PayEazyBookingResponse(volleyError))
    }
}
