/*
 * Wraps one events-listing reply for the app. The JSON constructor turns the whole response body
 * into EventListingData with Gson. The VolleyError constructor passes the error to BaseResponse
 * and leaves data null.
 */
package com.seltafen.zenvovio.events.listing.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject
import unnamed.EventListingData

class EventListingResponse : BaseResponse {
    var data: EventListingData? = null
        private set

    constructor(response: JSONObject) : super(response) {
        data = parseData(response)
    }

    constructor(error: VolleyError) : super(error)

    fun parseData(response: JSONObject): EventListingData? {

        var data: EventListingData? = null

        try {
            val gson = Gson()
            data = gson.fromJson(response.toString(), EventListingData::class.java)
        } catch (e: Exception) {
            AppLog.logDebug(EventListingResponse::class.java.simpleName, e.message)
            // If parsing fails, data stays null. The exception is logged and then passed to the
            // base class handler with no extra argument.
            handleException(e, null)
        }

        return data

    }
}
