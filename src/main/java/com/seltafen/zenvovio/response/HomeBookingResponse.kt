/*
 * Maps the whole response body onto HomeBookingData with Gson, with no try/catch around it; the
 * error constructor leaves the data null.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.HomeBookingData
import com.google.gson.Gson
import org.json.JSONObject

class HomeBookingResponse : BaseResponse {
    var homeBookingData: HomeBookingData? = null
        private set

    constructor(response: JSONObject) : super(response) {
        homeBookingData = Gson().fromJson(response.toString(), HomeBookingData::class.java)
    }

    constructor(e: VolleyError) : super(e)
}
