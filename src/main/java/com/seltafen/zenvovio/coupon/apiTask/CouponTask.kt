/*
 * Issues Volley GET requests for discount coupons in four checkout contexts and hands the parsed
 * reply to callers through one LiveData. Each fetch method builds a URL, logs it, queues a
 * FormEncodedRequest with this object as both success and error listener, and returns the same
 * liveData instance. Whichever reply arrives last is therefore the value that observers see.
 */
package com.seltafen.zenvovio.coupon.apiTask

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.coupon.response.CouponResponse
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class CouponTask : Response.Listener<JSONObject>, Response.ErrorListener{

    /**
     * Created on first use and shared by all four fetch methods. One CouponTask reports its
     * requests in the order their replies arrive, not the order they were sent.
     */
    private val liveData: MutableLiveData<CouponResponse> by lazy {
        MutableLiveData<CouponResponse>()
    }

    fun fetchDiscountCoupons(leadId: String?, dealId: String?, bookingDetail: PayEazyResponseData.BookingDetail?, amount: Double): MutableLiveData<CouponResponse> {
        val url = EDUrl.payeazyDiscountCouponUrl(leadId, dealId, bookingDetail, amount)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(CouponTask::class.java.simpleName, url)
        Network.getApiRequestQueueInstance().add(request)
        return liveData
    }

    fun fetchBookingCoupons(bookingId: String?, leadId: String?, dealId: String?, bookingData: BookingSelectedData?, pax: String): MutableLiveData<CouponResponse> {
        // The URL builder takes the third argument first
        val url = EDUrl.qsrDiscountCouponUrl(dealId, bookingId, leadId, bookingData, pax)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(CouponTask::class.java.simpleName, url)
        Network.getApiRequestQueueInstance().add(request)
        return liveData
    }

    fun fetchEventCoupons(eventId: String): MutableLiveData<CouponResponse> {
        // The event id is appended to the query string exactly as given, with no URL encoding.
        val url = EDUrl.backendUrl("https://api.example/4.0/discount-coupons/event?event_id=" + eventId)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(CouponTask::class.java.simpleName, url)
        Network.getApiRequestQueueInstance().add(request)
        return liveData
    }

    fun fetchPrimeCoupons(primePlanId: Int): MutableLiveData<CouponResponse> {
        val url = EDUrl.discountCouponWithQuantityUrl("prime", primePlanId)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(CouponTask::class.java.simpleName, url)
        Network.getApiRequestQueueInstance().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(CouponTask::class.java.simpleName, "Response : $response")
        // A null JSON body posts null, so observers must handle a null CouponResponse as well as
        // one built from JSON.
        liveData.value = if (response!=null) CouponResponse(response) else null
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(CouponTask::class.java.simpleName, "Error : ${error?.message}")
        // A null error posts nothing, and observers keep whatever value they last saw.
        if (error != null) {
            liveData.value = CouponResponse(error)
        }
    }
}
