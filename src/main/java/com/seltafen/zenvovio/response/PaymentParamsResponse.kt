/*
 * Keeps the top-level "payment_params" value as a string. optString gives the text form of
 * whatever is stored there, or an empty string when the key is missing.
 */
package com.seltafen.zenvovio.response

import org.json.JSONObject

class PaymentParamsResponse : BaseResponse {
    var paymentParams: String? = null
        private set

    constructor(response: JSONObject, requestTime: Long) : super(response, requestTime) {
        try {
            parsePaymentParams()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun parsePaymentParams() {
        paymentParams = rawJson.optString("payment_params")
    }
}
