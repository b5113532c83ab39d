/*
 * Wraps an event lead network result, parsing the whole response body into EventLeadData only when
 * the base response reports success.
 */
package com.seltafen.zenvovio.events.checkout.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.events.checkout.model.EventLeadData
import com.seltafen.zenvovio.response.BaseResponse
import com.google.gson.Gson
import org.json.JSONObject

class EventLeadResponse : BaseResponse {

    private var leadData = null as EventLeadData?

    constructor(response: JSONObject, requestTime: Long) : super(response, requestTime) {
        if (this.isSuccess()) {
            leadData =
                Gson().fromJson(response.toString(), EventLeadData::class.java)
        }
    }

    /**
     * The error path never parses a body, so getLeadData returns null here, just as it does for an
     * unsuccessful JSON response.
     */
    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)

    fun getLeadData(): EventLeadData? {
        return leadData
    }

}
