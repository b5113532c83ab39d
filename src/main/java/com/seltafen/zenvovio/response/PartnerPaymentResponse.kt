/*
 * Maps the "data" value of a partner payment response onto PartnerPaymentData with Gson.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson

import org.json.JSONObject

class PartnerPaymentResponse : BaseResponse {

    var partnerPaymentData: PartnerPaymentData? = null
        private set

    constructor(error: VolleyError) : super(error)

    constructor(response: JSONObject) : super(response) {
        partnerPaymentData = parsePartnerPaymentData(response)
    }

    /**
     * Turns data back into a string for Gson. When data is missing or does not fit the model, the
     * error is logged at debug level and passed to handleException, and null is returned, which
     * leaves partnerPaymentData null.
     */
    fun parsePartnerPaymentData(response: JSONObject): PartnerPaymentData? {
        return try {
            val partnerPaymentTransaction =
                Gson().fromJson(response.get("data").toString(), PartnerPaymentData::class.java)
            partnerPaymentTransaction
        } catch (e: Exception) {
            AppLog.logDebug(PartnerPaymentResponse::class.java.simpleName, e.message)
            handleException(e, null)
            null
        }
    }
}
