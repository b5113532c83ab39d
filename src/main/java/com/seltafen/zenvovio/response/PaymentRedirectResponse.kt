/*
 * Reads data.redirect_url from the reply. redirectUrl stays an empty string when data or the key
 * is missing, and after the error constructor.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import org.json.JSONObject

class PaymentRedirectResponse : BaseResponse {
    var redirectUrl: String = ""
        private set

    constructor(jsonObj: JSONObject, requestTime: Long) : super(jsonObj, requestTime) {
        redirectUrl = rawJson.optJSONObject("data")?.optString("redirect_url") ?: ""
    }

    constructor(volleyError: VolleyError, requestTime: Long) : super(volleyError, requestTime)
}
