/*
 * Wraps one Volley result for the events home call: the JSON constructor runs the base handling
 * and then maps the whole response body into EventHomeData with Gson, while the error constructor
 * leaves the data null.
 */
package com.seltafen.zenvovio.events.home.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.events.home.model.EventHomeData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class EventHomeResponse : BaseResponse {
    private var data: EventHomeData? = null

    constructor(error: VolleyError) : super(error)
    constructor(response: JSONObject) : super(response) {
        data = parseResponse(response)
    }

    fun parseResponse(response: JSONObject): EventHomeData? {
        return try {
            Gson().fromJson(response.toString(), EventHomeData::class.java)
        } catch (e: Exception) {
            // Any mapping failure is logged and passed to handleException, and getData then
            // returns null.
            AppLog.logDebug(EventHomeResponse::class.java.simpleName, e.message)
            handleException(e, null)
            null
        }
    }

    fun getData(): EventHomeData? {
        return data
    }
}
