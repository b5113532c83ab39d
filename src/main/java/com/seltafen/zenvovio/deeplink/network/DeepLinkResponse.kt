/*
 * Parses the deep-link result. The JSON constructor reads data.type and data.deeplink and turns a
 * missing data object into empty strings. The error constructor leaves both fields null, so null
 * marks a failed request.
 */
package com.seltafen.zenvovio.deeplink.network

import com.android.volley.VolleyError
import com.seltafen.zenvovio.response.BaseResponse
import org.json.JSONObject

class DeepLinkResponse : BaseResponse {
    val type: String?
    val deeplink: String?

    constructor(response: JSONObject) : super(response) {
        val data = response.optJSONObject("data")
        val type = data?.optString("type")
        val deeplink = data?.optString("deeplink")
        this.type = type ?: ""
        this.deeplink = deeplink ?: ""
    }

    constructor(error: VolleyError) : super(error) {
        this.type = null
        this.deeplink = null
    }
}
