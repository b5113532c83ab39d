/*
 * Requests a subscription plan purchase with a form-encoded POST and reports the result through a
 * MediatorLiveData. requestSubscription stores the coupon choice in fields, and buildParams reads
 * those fields and the PrimeSelectedData to assemble the form. The request goes to the HTTP client
 * queue with this object as both callbacks. One MediatorLiveData is created on the first call and
 * returned from every call, so each reply overwrites the last value observers saw, and nothing
 * stops repeated calls from queueing repeated requests.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PrimePaymentResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class PlanLeadTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var couponFromInput = false
    private var couponCodeInput: String? = null
    private var result: MediatorLiveData<PrimePaymentResponse>? = null

    /**
     * A null selection yields an empty map, so a request with no form fields is still sent; bin is
     * added only when sendingBin is true and bin is not empty.
     */
    private fun buildParams(
        primeSelectedData: PrimeSelectedData?,
        sendingBin: Boolean, bin:String?
    ): Map<String, String?> {
        val params: MutableMap<String, String?> = HashMap()
        if (primeSelectedData == null) {
            return params
        }

        if (sendingBin && StringUtils.isNotEmpty(bin)) {
            params["bin"] = bin
        }
        // The plan model must be present; !! throws otherwise, before the request is queued.
        val primePlanModel = primeSelectedData.primePlanModel!!
        params["subscription_plan"] = primePlanModel.plan_id
        val isWalletUsed = primeSelectedData.isWalletused
        params["pay_by_wallet"] = if (isWalletUsed) "1" else "0"
        params["consentCheck"] = if (primeSelectedData.isConsentGiven) "1" else "0"

        if (StringUtils.isNotEmpty(primeSelectedData.primeReferralCode)) {
            params["referral_code"] = primeSelectedData.primeReferralCode
        }

        // Deal coupons win unless the typed input is chosen; "X,Y" gives coupon_code[0]=X and
        // coupon_code[1]=Y, and a trailing comma adds no empty entry.
        var couponArray: Array<String>? = null
        if (primeSelectedData.dealCoupon != null && !couponFromInput) {
            couponArray = primeSelectedData.dealCouponCode!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        } else if (couponFromInput && StringUtils.isNotEmpty(couponCodeInput)) {
            couponArray = couponCodeInput!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }

        if (couponArray != null) {
            for (i in couponArray.indices) {
                params[String.format("coupon_code[%1\$d]", i)] = couponArray[i]
            }
        }

        // whatsappoptin is sent only when the opt-in was shown, as 1 or 0 for the user's choice.
        if (primeSelectedData.isWhatsappOptinShown) {
            params["whatsappoptin"] = if (primeSelectedData.isWhatsappOptedin) "1" else "0"
        }

        // Points need all three conditions: selectedPoints above zero, redemption opted, and
        // coupons not taken from input; with 0 points, nothing is sent even if opted.
        val pointsData = primeSelectedData.checkoutPointsData
        if (pointsData != null) {
            if (pointsData.selectedPoints > 0) {
                if (pointsData.isPointRedeemptionOpted && !couponFromInput) {
                    params["points"] = "" + pointsData.selectedPoints
                }
            }
        }


        AppLog.logInfo(PlanLeadTask::class.java.simpleName, params.toString())
        return params
    }


    fun requestSubscription(
        primeSelectedData: PrimeSelectedData?,
        sendingBin: Boolean,
        bin:String?, couponFromInput: Boolean,
        couponCodeInput: String?
    ): MediatorLiveData<PrimePaymentResponse> {
        if (result == null) {
            result = MediatorLiveData()
        }
        // These fields must be set before buildParams runs, because it reads them and the response
        // callback later reads couponFromInput.
        this.couponFromInput = couponFromInput
        this.couponCodeInput = couponCodeInput
        val legacyUrl = EDUrl(4.3, "prime-subscription").build()
        var body: Map<String, String?>? = null

        // Params are built whether or not a bin is given; buildParams leaves out an absent bin.
        return if (bin != null) {
            body = buildParams(primeSelectedData, sendingBin, bin)
            val request = FormEncodedRequest(
                Request.Method.POST, legacyUrl, body, this, this
            )
            Network.getHttpClientRequestQueue().add(request)
            AppLog.logInfo(PlanLeadTask::class.java.simpleName, legacyUrl)
            result!!
        } else {
            body = buildParams(primeSelectedData, sendingBin, bin)
            val request = FormEncodedRequest(
                Request.Method.POST, legacyUrl, body, this, this
            )
            Network.getHttpClientRequestQueue().add(request)
            AppLog.logInfo(PlanLeadTask::class.java.simpleName, legacyUrl)
            result!!
        }


    }





    override fun onResponse(response: JSONObject) {
        AppLog.logInfo("PlanLeadTask", response.toString())

        // couponFromInput is read when the reply arrives, so it reflects the most recent
        // requestSubscription call.
        result!!.value = PrimePaymentResponse(
            response
        ).setFlagEnabled(couponFromInput)
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logInfo("PlanLeadTask", error.toString())
        result!!.value = PrimePaymentResponse(error)
    }

}
