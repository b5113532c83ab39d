/*
 * Wraps a server reply for the IndigoBluChips screen as a BaseResponse. Only the JSONObject
 * constructor fills data, by mapping the reply's "data" value to IndigoBluChipsData with Gson. The
 * VolleyError constructor leaves data null.
 */
package com.seltafen.zenvovio.indigobluchips.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.indigobluchips.model.IndigoBluChipsData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class IndigoBluChipsResponse : BaseResponse {
    var data: IndigoBluChipsData? = null
        private set

    constructor(response: JSONObject) : super(response) {
        data = parseData(response)
    }

    constructor(error: VolleyError) : super(error)

    fun parseData(response: JSONObject): IndigoBluChipsData? {
        var data: IndigoBluChipsData? = null
        try {
            // If "data" is missing or Gson cannot map it, the catch logs the message, passes the
            // exception to handleException, and null is returned.
            data = Gson().fromJson(response.get("data").toString(), IndigoBluChipsData::class.java)
        } catch (e: Exception) {
            AppLog.logDebug(javaClass.simpleName, e.message)
            handleException(e, null)
        }
        return data
    }
}
