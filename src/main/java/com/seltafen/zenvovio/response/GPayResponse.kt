/*
 * Reads Google Pay parameters and a payment view value from the top level of the raw JSON held by
 * the base class; the error constructor leaves both null.
 */
package com.seltafen.zenvovio.response

import android.content.Context
import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.GPayBean
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class GPayResponse : BaseResponse {
    var gPayBean: GPayBean? = null
        private set
    var paymentView: String? = null
        private set

    constructor(context: Context, response: JSONObject, requestTime: Long) : super(
        response,
        requestTime
    ) {
        try {
            parseGPay(context)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)

    private fun parseGPay(context: Context) {
        // When payment_params is absent, the safe call hands Gson a null string, Gson returns null
        // for it, and gPayBean stays null.
        gPayBean = Gson()
            .fromJson(rawJson.optJSONObject("payment_params")?.toString(), GPayBean::class.java)
        // optString gives "" when payment_view is missing.
        paymentView = rawJson.optString("payment_view")
    }
}
