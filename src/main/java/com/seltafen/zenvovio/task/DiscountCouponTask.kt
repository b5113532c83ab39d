/*
 * Fetches discount coupons and publishes them as a VouchersResponse. fetchDiscountCoupons queues a
 * GET whose URL is built from fixed arguments and returns the live data straight away. The
 * listener callbacks later post either the parsed JSON or the error into that same live data.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.VouchersResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class DiscountCouponTask() : Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Starts non-null; the callbacks dereference it with !!, so it must stay set while a request
     * is in flight.
     */
    private var liveData: MediatorLiveData<VouchersResponse>? = MediatorLiveData()
    fun fetchDiscountCoupons(): MediatorLiveData<VouchersResponse> {
        if (liveData == null) {
            liveData = MediatorLiveData()
        }
        // The arguments are fixed rather than taken from the caller, so every call requests the
        // same coupon list.
        val url = EDUrl.customerDiscountCouponUrl(null, 100.0, "delhi-ncr/test-do-not-book-cyber-hub-gurgaon-121015")
        AppLog.logInfo(DiscountCouponTask::class.java.simpleName, url)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)

        return liveData!!
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(DiscountCouponTask::class.java.simpleName, response.toString())
        liveData!!.postValue(VouchersResponse(response))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(DiscountCouponTask::class.java.simpleName, error.localizedMessage)
        liveData!!.postValue(VouchersResponse(error))
    }
}
