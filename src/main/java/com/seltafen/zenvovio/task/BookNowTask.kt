/*
 * Sends a booking or coupon purchase as a form POST and reports the result through LiveData. book
 * stores its arguments in fields, turns away a call made while another is still in flight, raises
 * the blocking-call flag in SharedPref, and queues a request whose parameters buildParams builds
 * from those fields. Volley then calls onResponse or onErrorResponse on this same object. Each
 * callback clears inProgress and the blocking flag before posting a BookingPaymentResponse to the
 * stored LiveData, so one instance handles one request at a time.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.BookingInfo
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.BookingPaymentResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.google.gson.Gson
import org.json.JSONObject
import java.util.Locale

class BookNowTask() : Response.Listener<JSONObject>, Response.ErrorListener {
    private var liveData: MediatorLiveData<BookingPaymentResponse>? = null
    private var bookingInfo: BookingInfo? = null
    private var dealId: String? = null
    private var isCoupon = false
    private var couponCodes: String? = null
    private var inProgress: Boolean = false
    /**
     * Reads the fields that book sets, so it must run after they are assigned; with no bookingInfo
     * it returns an empty map.
     */
    private fun buildParams(latlong: String?): Map<String, String> {
        val params = HashMap<String, String>()
        if (bookingInfo == null) return params;
        params["restaurant"] = bookingInfo!!.resId
        params["name"] = bookingInfo!!.bookingName
        params["email"] = bookingInfo!!.email
        params["mobile"] = bookingInfo!!.mobile
        // QSR bookings send a date only when isCNYQsrDeal is set, while every other booking always
        // sends one.
        if (bookingInfo!!.isQSR) {
            if (bookingInfo!!.isCNYQsrDeal) {
                params["date"] = bookingInfo!!.bookingDate
            }
        } else {
            params["date"] = bookingInfo!!.bookingDate
        }
        params["time"] = bookingInfo!!.bookingTime
        params["pax"] = bookingInfo!!.noOfPeople

        params["pay_by_wallet"] = if (bookingInfo!!.hasWalletPayment) "1" else "0"

        if (bookingInfo!!.privilege != null) {
            params["privilege"] = bookingInfo!!.privilege
        }

        //Add coupon code if present
        var coupons = if (bookingInfo!!.couponCode != null && !isCoupon) {
            bookingInfo!!.couponCode
        } else if (isCoupon && StringUtils.isNotNullOrEmpty(couponCodes)) {
            couponCodes
        } else {
            null
        }
        // For example "A,B," splits to [A, B, ""]; the trailing empty entry is dropped, giving
        // coupon_code[0]=A and coupon_code[1]=B, while empty entries in the middle are kept.
        coupons?.split(",")?.let {
            // Trailing empty entries are dropped
            return@let it.dropLastWhile { part -> part.isEmpty() }.toTypedArray()
        }?.also {
            for (i in it.indices) {
                // Locale.US keeps the index digits ASCII whatever the device locale.
                val coupon = String.format(Locale.US, "coupon_code[%1\$d]", i)
                params[coupon] = it[i]
            }
        }

        // Non-QSR bookings always carry deal_id, sent as an empty string when dealId is null.
        if (!bookingInfo!!.isQSR)
            params["deal_id"] = dealId ?: ""
        if (!StringUtils.isNullOrEmpty(bookingInfo!!.specialRequirement))
            params["notes"] = bookingInfo!!.specialRequirement
        if (bookingInfo!!.whatsappOptinShown) {
            params["whatsappoptin"] = if (bookingInfo!!.whatsappOptedin) "1" else "0"
        }
        if (bookingInfo!!.free_cake)
            params["free_cake"] = "1"
        val gson = Gson()
        bookingInfo!!.multi_cart_deals?.let {
            if (it.isNotEmpty()) {
                gson.toJsonTree(it).asJsonArray
                // Each cart entry becomes two indexed keys; for example entry 0 with id 5 and qty
                // 2 gives multi_cart_deals[0][id]=5 and multi_cart_deals[0][qty]=2.
                for (i: Int in it.indices) {
                    val coupon = it[i]
                    params["multi_cart_deals[" + i + "][id]"] = coupon.id.toString()
                    params["multi_cart_deals[" + i + "][qty]"] = coupon.qty.toString()
                }
            }
        }
        // Checkout points handling
        bookingInfo?.checkoutPointsData?.let { pointsData ->
            if (pointsData.getSelectedPoints() > 0 && pointsData.isPointRedeemptionOpted() && !isCoupon) {
                params["points"] = pointsData.getSelectedPoints().toString()
            }
        }

        if (StringUtils.isNotNullOrEmpty(latlong))
            params["lat_long"] = latlong!!

        // Consent is sent only when the flag is non-null, and device_id is only ever added
        // together with it, when SharedPref has an id.
        bookingInfo!!.is_consent_given?.let {
            params["consent_given"] = if (it) "1" else "0"
            SharedPref.getDeviceId()?.let { deviceId ->
                params["device_id"] = deviceId
            }
        }

        AppLog.logInfo(BookNowTask::class.java.simpleName, "Params: $params")

        return params
    }

    fun book(
        bookingInfo: BookingInfo?,
        dealId: String?,
        isCoupon: Boolean,
        couponCodes: String?,
        latlong: String?
    ): MediatorLiveData<BookingPaymentResponse> {
        liveData = MediatorLiveData()
        this.bookingInfo = bookingInfo
        this.dealId = dealId
        this.isCoupon = isCoupon
        this.couponCodes = couponCodes


        // A call made while another request is in flight sends no new request.
        if (inProgress) return liveData!!
        inProgress = true

        // Stays raised until one of the two callbacks clears it.
        SharedPref.setBlockingApiCall(true)
        val url: String =
            if (bookingInfo != null && bookingInfo.isQSR) EDUrl.couponsUrl() else EDUrl.bookingsUrl()

        AppLog.logInfo(BookNowTask::class.java.simpleName, url)
        val request = FormPostRequest(
            url,
            buildParams(latlong),
            this,
            this
        )
        Network.getApiRequestQueue().add(request)
        return liveData!!
    }

    override fun onErrorResponse(error: VolleyError) {
        inProgress = false
        SharedPref.setBlockingApiCall(false)
        AppLog.logDebug(BookNowTask::class.java.simpleName, error.localizedMessage)
        liveData!!.postValue(BookingPaymentResponse(error, 0L))
    }

    override fun onResponse(response: JSONObject) {
        inProgress = false
        SharedPref.setBlockingApiCall(false)
        AppLog.logInfo(BookNowTask::class.java.simpleName, response.toString())
        // The success result carries isCoupon through setPendingFlag, which the error path does
        // not do.
        liveData!!.postValue(BookingPaymentResponse(response, 0L).setPendingFlag(isCoupon))
    }

}
