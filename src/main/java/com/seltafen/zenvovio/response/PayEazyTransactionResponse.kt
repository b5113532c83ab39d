/*
 * Maps the "data" value of a PayEazy transaction response onto PayEazyTransactionDetails with
 * Gson.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.payeazytransaction.model.PayEazyTransactionDetails
import com.google.gson.Gson

import org.json.JSONObject

class PayEazyTransactionResponse : BaseResponse {

    var transactionDetails: PayEazyTransactionDetails? = null
        private set

    constructor(error: VolleyError) : super(error)

    constructor(rawJson: JSONObject) : super(rawJson) {
        transactionDetails = parseTransactionDetails(rawJson)
    }

    /**
     * A missing data key or a Gson failure only prints the stack trace and returns null. Unlike
     * PartnerPaymentResponse, it does not call handleException.
     */
    fun parseTransactionDetails(rawJson: JSONObject): PayEazyTransactionDetails? {
        return try {
            val details = Gson().fromJson(
                rawJson.get("data").toString(),
                PayEazyTransactionDetails::class.java
            )
            details
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
