/*
 * Starts a checkout by posting booking id, amount and an optional referral code to a URL built
 * from the order and booking ids. The result is published through a MediatorLiveData.
 * startCheckout cleans the amount, stores orderId and amount in fields, and queues a
 * FormPostRequest. onResponse later reads those fields, so it sees the values of the most recent
 * call.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PayEazyCheckoutResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class PayEazyCheckoutTask : Response.ErrorListener, Response.Listener<JSONObject?> {
    private var checkoutLiveData: MediatorLiveData<PayEazyCheckoutResponse>? = null
    private var orderId: String? = null
    private var amount: String? = null
    /**
     * Only non-empty values become form fields; for example, a null referral code leaves out
     * ref_id entirely.
     */
    private fun buildParams(bookingId: String?, amount: String, referralCode: String?): Map<String, String?> {
        val params: MutableMap<String, String?> = HashMap()
        if (StringUtils.isNotNullOrEmpty(bookingId)) {
            params["bookingid"] = bookingId
        }
        if (StringUtils.isNotNullOrEmpty(amount)) {
            params["amount"] = amount
        }
        if (StringUtils.isNotNullOrEmpty(referralCode)) {
            params["ref_id"] = referralCode
        }
        return params
    }

    /**
     * Same as startCheckout, with no referral code.
     */
    fun payEazyCheckout(bookingId: String?, orderId: String?, amountRaw: String): MediatorLiveData<PayEazyCheckoutResponse> {
        return startCheckout(bookingId, orderId, amountRaw, null)
    }

    fun startCheckout(bookingId: String?, orderId: String?, amountRaw: String, referralCode: String?): MediatorLiveData<PayEazyCheckoutResponse> {
        if (checkoutLiveData == null) {
            checkoutLiveData = MediatorLiveData()
        }
        var amt = amountRaw
        // Removes the rupee sign and then trims, so "₹ 499 " becomes "499". Amounts without the
        // sign pass through unchanged, including any spaces.
        if (amt.contains("₹")) {
            amt = amt.replace("₹", "").trim()
        }

        this.orderId = orderId
        this.amount = amt
        val url = EDUrl.payeazyCheckoutUrl(orderId, bookingId)
        AppLog.logInfo(javaClass.simpleName, url)
        val payEazyRequest = FormPostRequest(url, buildParams(bookingId, amt, referralCode), this, this)
        Network.getRequestQueue().add(payEazyRequest)
        return checkoutLiveData!!
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(javaClass.simpleName, response?.toString() ?: "")
        // The non-null assertion holds because the live data is created before any request is
        // queued.
        checkoutLiveData!!.postValue(PayEazyCheckoutResponse(response, orderId, amount))
    }

    override fun onErrorResponse(volleyError: VolleyError?) {
        AppLog.logDebug(javaClass.simpleName, volleyError?.message ?: "")
        checkoutLiveData!!.postValue(PayEazyCheckoutResponse(volleyError))
    }
}
