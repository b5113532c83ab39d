/*
 * Holds the result of the booking status call. The JSON constructor parses the "data" field into
 * EventBookingStatusData. The VolleyError constructor leaves it null.
 */
package com.seltafen.zenvovio.events.bookingstatus.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.events.bookingstatus.model.EventBookingStatusData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson

import org.json.JSONObject

class BookingStatusResponse : BaseResponse {
    private var bookingStatusData: EventBookingStatusData? = null

    constructor(error: VolleyError) : super(error)
    constructor(response: JSONObject) : super(response) {
        this.bookingStatusData = parseResponse(response)
    }

    fun parseResponse(response: JSONObject) =
        try {
            // Any failure, such as a missing "data" key or JSON that does not match, is logged and
            // passed to handleException. The parse then returns null instead of throwing, so
            // callers must handle a null getBookingStatusData().
            Gson().fromJson(response.get("data").toString(), EventBookingStatusData::class.java)
        } catch (e: Exception) {
            AppLog.logDebug(BookingStatusResponse::class.java.simpleName, e.message)
            handleException(e, null)
            null
        }

    fun getBookingStatusData(): EventBookingStatusData? {
        return bookingStatusData
    }

}
