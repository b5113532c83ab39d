/*
 * Sends coupon codes to the discount-coupon endpoint for four kinds of checkout (event, PayEazy,
 * plan and booking) and reports the outcome through one MediatorLiveData per instance. Each apply
 * method creates that LiveData if needed, returns it without sending anything while a request is
 * in flight, copies its arguments into fields, builds form params and queues a FormPostRequest
 * with this object as both listeners. The success and error callbacks clear the in-flight flag and
 * set a CouponResponse on the same LiveData, so every caller of one instance sees one shared
 * stream. Fields set by one apply call stay set for later calls on the same instance.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.CouponRequest
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.CouponResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject
import java.util.HashMap

/**
 * points is fixed for the instance's lifetime and is added as a form field by buildCouponParams
 * and buildBookingParams only when it is positive.
 */
class ApplyCouponTask(private val points: Int) : Response.Listener<Any?>, Response.ErrorListener {
    /**
     * True from the moment a request is queued until either callback runs. While it is true, every
     * apply method returns the existing LiveData and sends nothing.
     */
    private var inFlight = false
    private var planId: String? = null
    private var items: String? = null
    private var dealId: String? = null
    private var quantity: String? = null
    private var dealSubtype: String? = null
    private var payEazyData: PayEazyData? = null
    private var restaurantId: String? = null
    /**
     * Created by the first apply call before any request is queued, so it is already set when a
     * callback dereferences it with !!.
     */
    private var resultData: MediatorLiveData<Any>? = null

    /**
     * Builds the form for the PayEazy and plan flows from the codes and whatever fields are set.
     * deal_id, plan_id and quantity are sent whenever they are non-null, even if empty, while
     * items, deal_subtype and restaurant_id must also pass StringUtils.isNotEmpty.
     */
    private fun buildCouponParams(couponCodes: Array<String>): Map<String?, String?> {
        val params: MutableMap<String?, String?> = HashMap()
        for (i in couponCodes.indices) {
            // Indexes each code by its position, e.g. codes ["A","B"] become coupon_code[0]=A and
            // coupon_code[1]=B.
            val couponKey = String.format("coupon_code[%1\$d]", i)
            params[couponKey] = couponCodes[i]
        }
        if (dealId != null) {
            params["deal_id"] = dealId
        }
        if (planId != null) {
            params["plan_id"] = planId
        }
        if (quantity != null) {
            params["quantity"] = quantity
        }
        if (StringUtils.isNotEmpty(items)) {
            params["items"] = items
        }
        if (StringUtils.isNotEmpty(dealSubtype)) {
            params["deal_subtype"] = dealSubtype
        }
        if (StringUtils.isNotEmpty(restaurantId)) {
            params["restaurant_id"] = restaurantId
        }
        if (payEazyData != null) {
            if (StringUtils.isNotEmpty(payEazyData!!.bookingDetail?.booking_id)) {
                params["payeazy_booking"] = payEazyData!!.bookingDetail!!.booking_id
            }
            // payeazy_amount is sent whenever payEazyData is present, even when there is no
            // booking id to send as payeazy_booking.
            params["payeazy_amount"] = "" + payEazyData!!.payableAmount
        }
        // Zero or negative points leave the key out entirely.
        if (points > 0) {
            params["points"] = "" + points
        }
        return params
    }

    /**
     * Builds the event form: the indexed coupon codes, the event id, the total ticket price, and
     * one id/qty pair for each selected ticket entry.
     */
    private fun buildEventParams(
        couponCodes: Array<String>,
        data: EventCheckoutData
    ): Map<String?, String?> {
        val params: MutableMap<String?, String?> = HashMap()
        for (i in couponCodes.indices) {
            val couponKey = String.format("coupon_code[%1\$d]", i)
            params[couponKey] = couponCodes[i]
        }
        params["event_id"] = data.eventDetail?.eventId
        params["event_cart_amount"] = "" + data.totalTicketPrice
        // A map's forEach gives no index, so a counter numbers the entries in iteration order,
        // e.g. two ticket types give event_cart_tickets[0][id], [0][qty], [1][id] and [1][qty].
        var index = 0
        data.selectedTickets?.forEach {
            params["event_cart_tickets[$index][id]"] = it.key.id
            // The map value is converted with toInt(), so qty is always written as a whole number.
            params["event_cart_tickets[$index][qty]"] = "${it.value.toInt()}"
            index++
        }
        AppLog.logInfo(ApplyCouponTask::class.java.simpleName, params.toString())
        return params
    }

    /**
     * Builds the booking form. When the booking holds several coupons it lists them as
     * multi_cart_deals; otherwise it sends the single deal_id and quantity fields.
     */
    private fun buildBookingParams(
        couponCodes: Array<String>,
        data: BookingSelectedData
    ): Map<String?, String?> {
        val params: MutableMap<String?, String?> = HashMap()
        val count = data.coupons_array?.size ?: 0
        // A null coupons_array, or one with zero or one entries, takes the single-deal branch.
        // dealId and quantity are sent only in that branch.
        if (count > 1) {
            val couponRequests: MutableList<CouponRequest> = ArrayList()
            data.coupons_array?.forEach {
                // Only the 1st, 10th and 11th components are used: id, qty and the value-coupon
                // flag.
                val (id, _, _, _, _, _, _, _, _, qty, isValueCoupon) = it
                // Value coupons are skipped before indexing, so the numbering stays dense, e.g.
                // [deal A, value coupon, deal B] gives multi_cart_deals[0]=A and [1]=B.
                if (!isValueCoupon) {
                    // A non-value entry with a null qty throws here.
                    couponRequests.add(CouponRequest(id, qty!!))
                }
            }
            for (i in couponRequests.indices) {
                params["multi_cart_deals[$i][id]"] =
                    couponRequests[i].id.toString()
                params["multi_cart_deals[$i][qty]"] =
                    couponRequests[i].qty.toString()
            }
        } else {
            if (dealId != null) {
                params["deal_id"] = dealId
            }

            if (quantity != null) {
                params["quantity"] = quantity
            }
        }
        // From here on the fields are the same as in buildCouponParams.
        for (i in couponCodes.indices) {
            val couponKey = String.format("coupon_code[%1\$d]", i)
            params[couponKey] = couponCodes[i]
        }
        if (planId != null) {
            params["plan_id"] = planId
        }

        if (StringUtils.isNotEmpty(items)) {
            params["items"] = items
        }
        if (StringUtils.isNotEmpty(dealSubtype)) {
            params["deal_subtype"] = dealSubtype
        }
        if (StringUtils.isNotEmpty(restaurantId)) {
            params["restaurant_id"] = restaurantId
        }
        if (payEazyData != null) {
            if (StringUtils.isNotEmpty(payEazyData!!.bookingDetail?.booking_id)) {
                params["payeazy_booking"] = payEazyData!!.bookingDetail!!.booking_id
            }
            params["payeazy_amount"] = "" + payEazyData!!.payableAmount
        }
        if (points > 0) {
            params["points"] = "" + points
        }
        return params
    }

    /**
     * If data is null, params stays null and the request is queued anyway with null params.
     */
    fun applyEventCoupon(
        couponCode: Array<String>,
        data: EventCheckoutData?
    ): MediatorLiveData<Any> {
        if (resultData == null) {
            resultData = MediatorLiveData()
        }
        // A call made while another request is pending drops its own codes. The LiveData it
        // returns will carry the earlier request's result.
        if (inFlight) {
            return resultData!!
        }
        inFlight = true
        val url = EDUrl.applyDiscountCouponsUrl()
        AppLog.logInfo(ApplyCouponTask::class.java.simpleName, url)
        var params: Map<String?, String?>? = null
        if (data != null)
            params = buildEventParams(couponCode, data)
        val request: Request<*> = FormPostRequest(url, params, this, this)
        Network.getApiRequestQueue().add(request)
        return resultData!!
    }

    fun applyPayEazyCoupon(
        couponCode: Array<String>,
        payEazyData: PayEazyData?
    ): MediatorLiveData<Any> {
        if (resultData == null) {
            resultData = MediatorLiveData()
        }
        if (inFlight) {
            return resultData!!
        }
        inFlight = true
        // The fields must be set before buildCouponParams runs, because that method reads the
        // fields and not its arguments.
        this.payEazyData = payEazyData
        restaurantId = payEazyData?.restaurantCode
        val url = EDUrl.applyDiscountCouponsUrl()
        AppLog.logInfo(ApplyCouponTask::class.java.simpleName, url)
        val request: Request<*> = FormPostRequest(url, buildCouponParams(couponCode), this, this)
        Network.getApiRequestQueue().add(request)
        return resultData!!
    }

    fun applyPlanCoupon(
        couponCode: Array<String>,
        planId: String?
    ): MediatorLiveData<Any> {
        if (resultData == null) {
            resultData = MediatorLiveData()
        }
        if (inFlight) {
            return resultData!!
        }
        inFlight = true
        // Stored in a field for buildCouponParams to read. It stays set for later apply calls on
        // this instance.
        this.planId = planId
        val url = EDUrl.applyDiscountCouponsUrl()
        AppLog.logInfo(ApplyCouponTask::class.java.simpleName, url)
        val request: Request<*> = FormPostRequest(url, buildCouponParams(couponCode), this, this)
        Network.getApiRequestQueue().add(request)
        return resultData!!
    }


    fun applyBookingCoupon(
        couponCode: Array<String>,
        dealId: String?,
        quantity: String?,
        data: BookingSelectedData?
    ): MediatorLiveData<Any> {
        if (resultData == null) {
            resultData = MediatorLiveData()
        }
        if (inFlight) {
            return resultData!!
        }
        inFlight = true
        // These feed the single-deal branch of buildBookingParams.
        this.dealId = dealId
        this.quantity = quantity
        val url = EDUrl.applyDiscountCouponsUrl()
        AppLog.logInfo(ApplyCouponTask::class.java.simpleName, url)
        var params:  Map<String?, String?>? = null
        // If data is null, no booking params are built and the request is queued with null params.
        if (data!=null) {params = buildBookingParams(couponCode, data)}
        val request: Request<*> =
            FormPostRequest(url, params
            , this, this)
        Network.getApiRequestQueue().add(request)
        return resultData!!
    }

    fun handleResponse(response: JSONObject) {
        // Cleared before the value is set, so an observer that reacts by calling apply again is
        // not blocked.
        inFlight = false
        AppLog.logInfo(ApplyCouponTask::class.java.simpleName, "$response")
        resultData!!.value = CouponResponse(response)
    }

    override fun onErrorResponse(error: VolleyError) {
        inFlight = false
        AppLog.logDebug(ApplyCouponTask::class.java.simpleName, error.localizedMessage)
        resultData!!.value = CouponResponse(error)
    }

    /**
     * Any response that is not a JSONObject throws a ClassCastException here.
     */
    override fun onResponse(response: Any?) {
        handleResponse(response as JSONObject)
    }
}
