/*
 * Holds the EventSlotData that Gson parses from a JSON reply's data member, read through
 * getEventSlotData. The value is null when the object is built from a VolleyError or when parsing
 * fails.
 */
package com.seltafen.zenvovio.events.eventDetails.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.events.eventDetails.model.EventSlotData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson

import org.json.JSONObject

class EventSlotResponse : BaseResponse {

    private var eventSlotData: EventSlotData? = null

    constructor(response: JSONObject) : super(response) {
        eventSlotData = parseEventSlotData(response)
    }

    constructor(error: VolleyError) : super(error)

    /**
     * Returns the parsed value without assigning the field, so only the constructor's call decides
     * what getEventSlotData returns; calling this again changes nothing there.
     */
    fun parseEventSlotData(response: JSONObject): EventSlotData? {
        var eventSlotData: EventSlotData? = null
        try {
            val dataObject = response.get("data")
            eventSlotData =
                Gson().fromJson(dataObject.toString(), EventSlotData::class.java)
        } catch (e: Exception) {
            AppLog.logDebug(EventSlotResponse::class.java.simpleName, e.message)
            handleException(e, null)
        }
        return eventSlotData
    }

    fun getEventSlotData(): EventSlotData? {
        return eventSlotData
    }
}
