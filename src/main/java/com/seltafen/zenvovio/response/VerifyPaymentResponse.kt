package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import org.json.JSONObject

/**
 * The backend's verdict on a gateway payment, with the requestCode of the payment it answers.
 */
class VerifyPaymentResponse : BaseResponse {
    constructor(jsonObj: JSONObject, requestCode: Long) : super(jsonObj, requestCode)

    constructor(volleyError: VolleyError, requestCode: Long) : super(volleyError, requestCode)

    val requestCode: Long
        get() = requestTime

    fun getMessage(): String? = message
}
