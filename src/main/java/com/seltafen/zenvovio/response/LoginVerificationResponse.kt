/*
 * Parses a login verification response into one of two outcomes. When data holds login_response, a
 * nested LoginResponse is built with a request time of 0. Otherwise collectAdditionalData and
 * verificationAccess are read. Without a data object, every property keeps its default.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError

import org.json.JSONObject

/**
 * Response for Login Verification API.
 */
class LoginVerificationResponse : BaseResponse {

    var collectAdditionalData: Boolean = false
        private set

    var verificationAccess: String? = null
        private set

    var loginResponse: LoginResponse? = null
        private set

    constructor(json: JSONObject?) : super(json) {
        parseData()
    }

    constructor(error: VolleyError?) : super(error)

    private fun parseData() {
        val data = rawJson.optJSONObject("data") ?: return

        if (data.has("login_response")) {
            loginResponse = LoginResponse(data.optJSONObject("login_response"), 0)
        } else {
            collectAdditionalData = data.optBoolean("collect_additional_data")
            verificationAccess = data.optString("verification_access")
        }
    }
}
