package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import org.json.JSONObject

/**
 * A Razorpay order made for one payment: its "data" object is the options Razorpay's checkout
 * opens with. Empty after the error constructor.
 */
class RazorpayOrderResponse : BaseResponse {
    var checkoutOptions: JSONObject = JSONObject()
        private set

    constructor(jsonObj: JSONObject, requestTime: Long) : super(jsonObj, requestTime) {
        checkoutOptions = rawJson.optJSONObject("data") ?: JSONObject()
    }

    constructor(volleyError: VolleyError, requestTime: Long) : super(volleyError, requestTime)

    val requestCode: Long
        get() = requestTime
}
