/*
 * Reads the title, message and two update flags from the response's "data" object, passing a
 * request time of 0 to the base class in both constructors.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class AppUpdateResponse : BaseResponse {
    var message: String? = null
        private set
    var title: String? = null
        private set
    var isForceUpdate = false
        private set
    var isOptionalUpdate = false
        private set

    constructor(response: JSONObject) : super(response, 0) {
        try {
            // Keys are read in order, and getString and getBoolean throw on a missing key. A
            // missing "message" leaves all four fields at their defaults, while a missing
            // "optional_update" still keeps the values read before it.
            val data = response.getJSONObject("data")
            message = data.getString("message")
            title = data.optString("title")
            isForceUpdate = data.getBoolean("force_update")
            isOptionalUpdate = data.getBoolean("optional_update")
        } catch (e: Exception) {
            AppLog.logDebug(AppUpdateResponse::class.java.simpleName, e.message)
        }
    }

    constructor(error: VolleyError) : super(error, 0)
}
