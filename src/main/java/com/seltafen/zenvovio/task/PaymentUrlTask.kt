/*
 * Picks a lead endpoint by payment type, fetches it with a GET, and posts a PaymentStatusResponse
 * tagged with userId on the event bus. The four constructors differ only in which of wallet use,
 * discount and promo code they set. Options that are not set stay false, and the promo code stays
 * null. call() passes all three options to whichever EDUrl builder it chooses.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PaymentStatusResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import java.util.concurrent.Callable
import org.json.JSONObject

open class PaymentUrlTask : Callable<Void>, Response.Listener<JSONObject>, Response.ErrorListener {
    private val leadId: String
    private val paymentType: KeyConstants.PaymentType
    private val userId: Long
    /**
     * These defaults apply in constructors that omit the option: wallet and discount are used only
     * when passed as true.
     */
    private var useWallet = false
    private var includeDiscount = false
    private var promoCode: String? = null

    constructor(
        leadId: String,
        paymentType: KeyConstants.PaymentType,
        userId: Long,
        includeDiscount: Boolean,
        promoCode: String?
    ) {
        this.leadId = leadId
        this.paymentType = paymentType
        this.userId = userId
        this.includeDiscount = includeDiscount
        this.promoCode = promoCode
    }

    /**
     * Shares its parameter types with the first constructor but not their meaning: here the third
     * argument is useWallet, and includeDiscount keeps its false default.
     */
    constructor(
        leadId: String,
        paymentType: KeyConstants.PaymentType,
        useWallet: Boolean,
        userId: Long,
        promoCode: String?
    ) {
        this.leadId = leadId
        this.userId = userId
        this.paymentType = paymentType
        this.useWallet = useWallet
        this.promoCode = promoCode
    }

    /**
     * The only constructor that sets both wallet use and discount explicitly.
     */
    constructor(
        leadId: String,
        paymentType: KeyConstants.PaymentType,
        useWallet: Boolean,
        includeDiscount: Boolean,
        userId: Long,
        promoCode: String?
    ) {
        this.leadId = leadId
        this.userId = userId
        this.paymentType = paymentType
        this.useWallet = useWallet
        this.includeDiscount = includeDiscount
        this.promoCode = promoCode
    }

    /**
     * Takes only the lead, type and user; wallet and discount stay false and promoCode stays null.
     */
    constructor(leadId: String, paymentType: KeyConstants.PaymentType, userId: Long) {
        this.leadId = leadId
        this.userId = userId
        this.paymentType = paymentType
        includeDiscount = false
    }

    override fun call(): Void? {
        val url: String
        // QSR, PREPAID, PRIME, PAYEAZY, FESTIVE_REG and EVENTS each map to their own URL builder.
        // Any other type leaves url as an empty string, and a request is still queued with it.
        if (paymentType == KeyConstants.PaymentType.QSR) {
            url = EDUrl.couponLeadUrl(leadId, includeDiscount, useWallet, promoCode)
        } else if (paymentType == KeyConstants.PaymentType.PREPAID) {
            url = EDUrl.leadUrl(leadId, includeDiscount, useWallet, promoCode)
        } else if (paymentType == KeyConstants.PaymentType.PRIME) {
            url = EDUrl.primeSubscriptionLeadUrl(leadId, includeDiscount, useWallet, promoCode)
        } else if (paymentType == KeyConstants.PaymentType.PAYEAZY) {
            url = EDUrl.payeazyLeadStatusUrl(leadId, includeDiscount, useWallet, promoCode)
        } else if (paymentType == KeyConstants.PaymentType.FESTIVE_REG) {
            url = EDUrl.festiveRegLeadUrl(leadId, includeDiscount, useWallet, promoCode)
        } else if (paymentType == KeyConstants.PaymentType.EVENTS) {
            url = EDUrl.eventBookingUrl(leadId, includeDiscount, useWallet, promoCode)
        } else {
            url = ""
        }
        AppLog.logInfo(PaymentUrlTask::class.java.simpleName, url)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)
        return null
    }

    fun deliverResponse(jsonObject: JSONObject) {
        AppLog.logInfo(PaymentUrlTask::class.java.simpleName, jsonObject.toString())
        // Success responses carry the payment type, so subscribers can branch on it.
        BusProvider.bus.post(PaymentStatusResponse(jsonObject, paymentType, userId))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(PaymentUrlTask::class.java.simpleName, error.localizedMessage)
        // Error responses carry only userId, not paymentType, so subscribers cannot tell from them
        // which payment type failed.
        BusProvider.bus.post(PaymentStatusResponse(error, userId))
    }

    override fun onResponse(response: JSONObject) {
        deliverResponse(response)
    }
}
