/*
 * Wraps a success reply as a BaseResponse. Building from a JSONObject maps its "data" value to
 * IndigoSuccessData through Gson. Building from a VolleyError never parses, so data stays null.
 */
package com.seltafen.zenvovio.indigobluchips.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.indigobluchips.model.IndigoSuccessData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class IndigoSuccessResponse : BaseResponse {
    var data: IndigoSuccessData? = null
        private set

    constructor(response: JSONObject) : super(response) {
        data = parseData(response)
    }

    constructor(error: VolleyError) : super(error)

    fun parseData(response: JSONObject): IndigoSuccessData? {
        var data: IndigoSuccessData? = null
        try {
            // A missing key or a mismatched shape throws here. It is logged and handed to
            // handleException, and the method returns null instead of rethrowing.
            data = Gson().fromJson(response.get("data").toString(), IndigoSuccessData::class.java)
        } catch (e: Exception) {
            AppLog.logDebug(javaClass.simpleName, e.message)
            handleException(e, null)
        }

        return data
    }
}
