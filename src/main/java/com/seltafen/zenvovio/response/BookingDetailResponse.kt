/*
 * Wraps a booking-detail server reply. The JSON constructor turns the "data" object into a
 * BookingDetail with Gson, and when that object has no id it also keeps the action type, action
 * URL and message from "data". It then reads "meta" to attach an extra button and a rebook message
 * to the parsed booking. The VolleyError constructor parses nothing, so every field stays null.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.BookingDetail
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

class BookingDetailResponse : BaseResponse {
    /**
     * Null for error replies or when "data" is absent. getBookingDetailValue returns this same
     * value.
     */
    var bookingDetail: BookingDetail? = null
        private set
    /**
     * message, actionType and actionUrl are set only when "data" has no booking id but does have
     * an "action" object. Otherwise they stay null.
     */
    private var message: String? = null
    private var actionType: String? = null
    private var actionUrl: String? = null

    constructor(error: VolleyError) : super(error)

    private fun parseBookingDetail(jsonObject: JSONObject) {
        try {
            val data: JSONObject? = jsonObject.optJSONObject("data")
            if (data != null) {
                val gson = Gson()
                bookingDetail = gson.fromJson(data.toString(), BookingDetail::class.java)
                // Without a booking id the server sends an action to follow instead
                if (bookingDetail?.id == null) {
                    val actionObj = data.optJSONObject("action")
                    if (actionObj != null) {
                        actionType = actionObj.optString("type")
                        actionUrl = actionObj.optString("url")
                        message = data.optString("message")
                    }
                }
            }

            // "meta" is read after "data" because its values are attached to the BookingDetail
            // parsed above.
            val meta: JSONObject? = jsonObject.optJSONObject("meta")
            if (meta != null) {
                val qsrAdditionalButton: JSONObject? = meta.optJSONObject("qsrAdditionalButton")
                if (qsrAdditionalButton != null) {
                    val qsrAdditionalBtn =
                        Gson().fromJson(qsrAdditionalButton.toString(), BookingDetail.QSRAdditionalBtn::class.java)
                    // Through the safe call, the button is dropped when no "data" object produced
                    // a BookingDetail.
                    bookingDetail?.additionalButton = qsrAdditionalBtn
                }
                // This rebook message comes from "meta". It is separate from the message kept from
                // "data" for the action case.
                bookingDetail?.rebookMessage = meta.optString("message")
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    fun getBookingDetailValue(): BookingDetail? {
        return bookingDetail
    }

    fun getMessage(): String? {
        return message
    }

    fun getActionType(): String? {
        return actionType
    }

    fun getActionUrl(): String? {
        return actionUrl
    }

    /**
     * super(response) runs first, then parseBookingDetail fills the fields from the same object.
     */
    constructor(response: JSONObject) : super(response) {
        parseBookingDetail(response)
    }
}
