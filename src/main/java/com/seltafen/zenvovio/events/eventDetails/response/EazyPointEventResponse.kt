/*
 * Wraps a server reply that carries EazyPoint event data. The JSON constructor converts the
 * reply's data member to EazyPointEventData with Gson, while the VolleyError constructor leaves
 * the field null.
 */
package com.seltafen.zenvovio.events.eventDetails.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.events.eventDetails.model.EazyPointEventData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson

import org.json.JSONObject

class EazyPointEventResponse : BaseResponse {

    private var eventData: EazyPointEventData? = null

    constructor(response: JSONObject) : super(response) {
        eventData = parseEventData(response)
    }

    /**
     * No parsing happens here, so getEventData returns null for error replies.
     */
    constructor(error: VolleyError) : super(error)

    fun parseEventData(response: JSONObject): EazyPointEventData? {
        var eventData: EazyPointEventData? = null
        try {
            val dataObject = response.get("data")
            eventData =
                Gson().fromJson(
                    dataObject.toString(),
                    EazyPointEventData::class.java
                )
        } catch (e: Exception) {
            AppLog.logDebug(EazyPointEventResponse::class.java.simpleName, e.message)
            // After logging, the exception goes to the inherited handler, and the local eventData
            // is left null.
            handleException(e, null)
        }
        return eventData
    }

    fun getEventData(): EazyPointEventData? {
        return eventData
    }
}
