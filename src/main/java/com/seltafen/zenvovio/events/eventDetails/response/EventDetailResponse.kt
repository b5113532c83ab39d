/*
 * Parses the data member of a JSON reply into EventDetail with Gson and exposes it through
 * getEventDetail. Replies built from a VolleyError are never parsed and hold null.
 */
package com.seltafen.zenvovio.events.eventDetails.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson

import org.json.JSONObject

class EventDetailResponse : BaseResponse {

    private var eventDetail: EventDetail? = null

    constructor(response: JSONObject) : super(response) {
        eventDetail = parseEventDetail(response)
    }

    constructor(error: VolleyError) : super(error)

    fun parseEventDetail(response: JSONObject): EventDetail? {
        var eventDetail: EventDetail? = null
        try {
            // JSONObject.get throws JSONException when data is absent; that error and any Gson
            // conversion error fall into the catch, which logs the message and leaves the result
            // null.
            val dataObject = response.get("data")
            eventDetail = Gson().fromJson(dataObject.toString(), EventDetail::class.java)
        } catch (e: Exception) {
            AppLog.logDebug(EventDetailResponse::class.java.simpleName, e.message)
            handleException(e, null)
        }
        return eventDetail
    }

    fun getEventDetail(): EventDetail? {
        return eventDetail
    }
}
