/*
 * Turns a JSON reply into EventDateData by handing its data member to Gson. A reply built from a
 * VolleyError skips parsing, so getEventDateData returns null for it.
 */
package com.seltafen.zenvovio.events.eventDetails.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.events.eventDetails.model.EventDateData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson

import org.json.JSONObject

class EventDateResponse : BaseResponse {

    private var eventDateData: EventDateData? = null

    /**
     * The field's null initializer runs before this constructor body, so the parsed value assigned
     * here is the one the getter later returns.
     */
    constructor(response: JSONObject) : super(response) {
        eventDateData = parseEventDateData(response)
    }

    constructor(error: VolleyError) : super(error)

    fun parseEventDateData(response: JSONObject): EventDateData? {
        var eventDateData: EventDateData? = null
        try {
            val dataObject = response.get("data")
            eventDateData =
                Gson().fromJson(dataObject.toString(), EventDateData::class.java)
        } catch (e: Exception) {
            AppLog.logDebug(EventDateResponse::class.java.simpleName, e.message)
            handleException(e, null)
        }
        return eventDateData
    }

    fun getEventDateData(): EventDateData? {
        return eventDateData
    }
}
