/*
 * Reads a payment gateway result from the "data" object and picks the field names by gatewayType.
 * payu and gpay have their own branches; any other value reads the uppercase STATUS, ORDERID and
 * TXNAMOUNT fields. success is a read-only view of success2, and processed is set only when a data
 * object was found and a branch ran.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.util.StringUtils

import org.json.JSONException
import org.json.JSONObject

class PaymentGatewayResponse : BaseResponse {
    private var success2 = false
    val success: Boolean
        get() = success2
    var processed = false
        private set
    var productInfo: String? = null
        private set
    var transactionId: String? = null
        private set
    private var userDefinedField1: String? = null
    private var amount: String? = null

    constructor(
        rawJson: JSONObject,
        requestTime: Long,
        gatewayType: String
    ) : super(rawJson, requestTime) {
        try {
            parseGatewayResponse(gatewayType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun parseGatewayResponse(gatewayType: String) {
        val data = rawJson.optJSONObject("data") ?: return

        // Gateway names are compared ignoring case, so "PayU" takes the payu branch. gpay sets
        // only processed and leaves success false.
        if (gatewayType.equals("payu", true)) {
            success2 = data.optString("status", "").equals("success", true)
            productInfo = data.optString("productinfo")
            transactionId = data.optString("txnid")
            userDefinedField1 = data.optString("udf1")
            amount = data.optString("amount")
            processed = true
        } else if (gatewayType.equals("gpay", true)) {
            processed = true
        } else {
            success2 = data.optString("STATUS", "").equals("TXN_SUCCESS", true)

            // Product info is the second "_"-separated part of MERC_UNQ_REF.
            val mercUnqRef: String = data.optString("MERC_UNQ_REF")
            // Example: MERC_UNQ_REF "ord_cake_7" splits into ord, cake and 7, so productInfo
            // becomes "cake". A value without an underscore gives a single part, and productInfo
            // becomes empty.
            val array = mercUnqRef.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            productInfo = if (!StringUtils.isEmpty(mercUnqRef) && array.size > 1)
                array[1]
            else
                ""

            transactionId = data.optString("ORDERID")
            userDefinedField1 = data.optString("udf1")
            amount = data.optString("TXNAMOUNT")
            processed = true
        }
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)
}
