/*
 * Wraps a bookings reply: the JSON constructor passes the object to the base response, then Gson
 * maps the whole body onto AllBookingData. The error constructor leaves bookingData null.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.AllBookingData
import com.google.gson.Gson
import org.json.JSONObject

class AllBookingsResponse: BaseResponse {

    var bookingData: AllBookingData? = null
        private set

    constructor(e: VolleyError?): super(e)

    constructor(response: JSONObject): super(response) {
        parseBookingData(response)
    }


    @Suppress("TooGenericExceptionCaught")
    private fun parseBookingData(response: JSONObject) {
        try {
            val gson = Gson()
            bookingData = gson.fromJson(response.toString(), AllBookingData::class.java)
        }
        catch(e:Exception) {
            // Parse failures are only printed, so bookingData stays null instead of construction
            // failing.
            e.printStackTrace()
        }
    }



}
