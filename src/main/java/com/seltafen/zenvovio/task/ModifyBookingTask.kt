/*
 * Sends a booking's new pax, date and time as a form POST and publishes the server's reply through
 * a lazily created MutableLiveData. modifyBooking builds the parameter map from BookingInfo plus
 * the deal id. Both callbacks post to the same live data, which the method returns to the caller.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.BookingInfo
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class ModifyBookingTask : Response.Listener<JSONObject>, Response.ErrorListener {
    private var modifyLiveData: MutableLiveData<BookingDetailResponse?>? = null
    fun modifyBooking(info: BookingInfo, dealId: String, bookingID: String): MutableLiveData<BookingDetailResponse?> {
        if (modifyLiveData == null) {
            modifyLiveData = MutableLiveData()
        }
        val url = EDUrl.modifyBookingUrl(bookingID)
        AppLog.logInfo(javaClass.simpleName, url)
        // Null BookingInfo fields are sent as empty strings, so all four keys are always present
        // in the form.
        val map: MutableMap<String, String> = HashMap()
        map["pax"] = if (info.pax != null) info.pax else ""
        map["date"] = if (info.bookingDate != null) info.bookingDate else ""
        map["time"] = if (info.bookingTime != null) info.bookingTime else ""
        map["deal_id"] = dealId
        val req = FormEncodedRequest(Request.Method.POST, url, map, this, this)
        Network.getRequestQueue().add(req)
        return modifyLiveData!!
    }

    override fun onResponse(jsonObject: JSONObject?) {
        AppLog.logInfo(javaClass.simpleName, jsonObject.toString())
        // A null JSON body posts null rather than a response object, so observers must accept a
        // null value.
        modifyLiveData?.postValue(jsonObject?.let { BookingDetailResponse(it) })
    }

    override fun onErrorResponse(volleyError: VolleyError?) {
        AppLog.logDebug(javaClass.simpleName, volleyError?.localizedMessage)
        // A null error likewise posts null.
        modifyLiveData?.postValue(volleyError?.let { BookingDetailResponse(it) })
    }
}
