/*
 * Submits a restaurant bill payment as a form POST and delivers the server's reply, or the network
 * error, through a MutableLiveData. The submit methods store their inputs in fields. buildParams
 * turns those fields into form fields plus a hash, and the request is queued with this object as
 * both listener and error listener. Both callbacks clear inProgress and post a
 * DortaRixPaymentResponse to whichever LiveData liveData holds at that moment.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.DortaRixPaymentResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import org.json.JSONObject

class PayeazyLeadTask : Response.Listener<JSONObject>, Response.ErrorListener {
    private var liveData: MutableLiveData<DortaRixPaymentResponse>? = null
    private var payData: PayEazyData? = null
    /**
     * Set true just before the request is queued and cleared in both callbacks, so only one
     * payment request is pending at a time.
     */
    private var inProgress: Boolean = false
    private var useCouponField: Boolean = false
    private var couponCodes: String? = null
    private var forcePayU: Boolean = false

    /**
     * Reads payData and the coupon fields, so it only works after submitPaymentRequest has stored
     * them; payData!! throws if it has not. latLong is the access argument of the submit methods
     * and is sent as lat_long only when not empty.
     */
    private fun buildParams(latLong: String?): Map<String, String?> {
        val params: MutableMap<String, String?> = HashMap()
        val payEazyData = payData!!
        val bookingDetail = payEazyData.bookingDetail
        if (bookingDetail != null) {
            if (!StringUtils.isEmpty(bookingDetail.booking_id)) {
                params["booking_id"] = bookingDetail.booking_id
            }
        }
        params["restaurant"] = payEazyData.restaurantCode
        params["pay_by_wallet"] = if (payEazyData.isWalletUsed) "1" else "0"
        params["amount"] = "" + payEazyData.payableAmount
        params["secret"] = payEazyData.secret
        // The hash input joins secret, booking id (only when present), restaurant code, amount,
        // wallet flag and salt with '|', e.g. secret s, booking B7, restaurant R1, amount 250,
        // wallet used, salt x gives "s|B7|R1|250|1|x"; with no booking id the B7 segment and its
        // '|' are left out entirely.
        val secretBuilder = StringBuilder()
        secretBuilder.append(payEazyData.secret).append('|')
        val bookingId = payEazyData.bookingDetail?.booking_id
        secretBuilder.append(if (!StringUtils.isEmpty(bookingId)) "$bookingId|" else "")
        secretBuilder.append(payEazyData.restaurantCode).append('|')
        secretBuilder.append(payEazyData.payableAmount).append('|')
        secretBuilder.append(if (payEazyData.isWalletUsed) "1" else "0").append('|')
        secretBuilder.append(payEazyData.salt)
        params["hash"] = Utils.sha512Hex(secretBuilder.toString())
        // Points are sent only when redemption is opted and the typed coupon field is not in use,
        // so a typed coupon always excludes points.
        val pointsData = payEazyData.checkoutData?.pay_withpoints
        if (pointsData != null) {
            if (pointsData.isPointRedeemptionOpted && !useCouponField)
                params["points"] = "" + pointsData.selectedPoints
        }
        // Deal coupons are used unless the coupon field is chosen; typed codes are used only when
        // the field is chosen and not empty, otherwise no coupon fields are sent.
        var couponArray: Array<String>? = null
        if (payEazyData.dealCouponCode != null && !useCouponField) {
            couponArray = payEazyData.dealCouponCode!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        } else if (useCouponField && StringUtils.isNotEmpty(couponCodes)) {
            couponArray = couponCodes!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        // Codes become indexed fields: "A,B," splits to [A, B] because trailing empty pieces are
        // dropped, giving coupon_code[0]=A and coupon_code[1]=B, while "A,,B" keeps an empty
        // coupon_code[1].
        couponArray?.apply {
            for (index in this.indices) {
                params[String.format("coupon_code[%1\$d]", index)] = couponArray!![index]
            }
        }
        if (StringUtils.isNotEmpty(payEazyData.thirdPartyRefId))
            params["ref_id"] = payEazyData.thirdPartyRefId

        if (forcePayU) {
            params["force_pg"] = "payu"
        }

        if (StringUtils.isNotEmpty(latLong)) {
            params["lat_long"] = latLong!!
        }

        // A tip of zero or less sends no tip_amount field.
        if (payEazyData.tipAmount > 0.0) {
            params["tip_amount"] = "" + payEazyData.tipAmount
        }

        // The payment secret is kept out of the log
        AppLog.logInfo(PayeazyLeadTask::class.java.simpleName, params.filterKeys { it != "secret" }.toString())
        return params
    }


    fun submitPayment(
        payEazyData: PayEazyData,
        useCouponField: Boolean,
        couponCodes: String?,
        access: String?
    ): MutableLiveData<DortaRixPaymentResponse> {
        return submitPaymentRequest(payEazyData, useCouponField, couponCodes, false, access)
    }

    /**
     * Builds the params and queues the request synchronously, and returns the LiveData that the
     * callbacks will fill; submitPayment is this call with forcePayU false.
     */
    fun submitPaymentRequest(
        payEazyData: PayEazyData,
        useCouponField: Boolean,
        couponCodes: String?,
        forcePayU: Boolean,
        access: String?
    ): MutableLiveData<DortaRixPaymentResponse> {
        // The fields are replaced before the in-progress check, so a call made while a request is
        // pending swaps in its own LiveData, and the pending reply is posted there instead of to
        // the earlier caller's LiveData.
        liveData = MutableLiveData()
        this.payData = payEazyData
        this.useCouponField = useCouponField
        this.couponCodes = couponCodes
        this.forcePayU = forcePayU

        // While a request is pending, no new request is queued and the returned LiveData gets only
        // the pending request's reply.
        if (inProgress) {
            return liveData!!
        }

        SharedPref.setBlockingApiCall(true)
        val url = EDUrl.payeazyLeadUrl()
        AppLog.logInfo(PayeazyLeadTask::class.java.simpleName, url)
        val paymentRequest =
            FormPostRequest(url, buildParams(access), this, this)
        inProgress = true
        Network.getApiRequestQueue().add(paymentRequest)
        return liveData!!
    }


    override fun onResponse(response: JSONObject?) {
        inProgress = false
        AppLog.logInfo(PayeazyLeadTask::class.java.simpleName, response?.toString().orEmpty())
        // A null body is turned into an empty JSONObject, and the coupon-field flag from the
        // latest call is passed on through setEnabled.
        liveData!!.value = DortaRixPaymentResponse(
            response ?: JSONObject(), 0L
        ).setEnabled(useCouponField)
    }

    override fun onErrorResponse(error: VolleyError) {
        inProgress = false
        AppLog.logDebug(PayeazyLeadTask::class.java.simpleName, error.localizedMessage)
        liveData!!.value = DortaRixPaymentResponse(error, 0L)
    }

}
