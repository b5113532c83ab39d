/*
 * Extracts a payment URL from the "data" object of the response and sets url to its url field.
 */
package com.seltafen.zenvovio.response

import android.content.Context

import com.android.volley.VolleyError

import org.json.JSONException
import org.json.JSONObject

class PaymentUrlResponse : BaseResponse {

    var url: String? = null
        private set

    constructor(context: Context?, paymentUrl: JSONObject, requestTime: Long) : super(
        paymentUrl,
        requestTime
    ) {
        try {
            parseUrl()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A data object without url gives an empty url through optString. A missing data object marks
     * the response unsuccessful and leaves url null.
     */
    private fun parseUrl() {
        val data = rawJson.optJSONObject("data")
        if (data != null) {
            url = data.optString("url")
        } else {
            success = false
        }
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)
}
