/*
 * Turns a JSON response into booking data plus two extras read from its "meta" object: a reward
 * text and a list of bill terms. The JSON constructor hands the object to the base class, then
 * maps the whole body onto AllBookingData with Gson before reading meta. The error constructor
 * parses nothing, so the three properties keep their defaults: null, an empty string and an empty
 * list.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.AllBookingData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class AllBookingResponse : BaseResponse {
    var bookingData: AllBookingData? = null
        private set
    var rewardText: String = ""
        private set
    var billTncList: ArrayList<Any> = arrayListOf()
        private set

    constructor(response: JSONObject) : super(response) {
        parseBookingData(response)
    }

    constructor(error: VolleyError) : super(error)


    private fun parseBookingData(response: JSONObject) {
        try {
            bookingData = Gson().fromJson(response.toString(), AllBookingData::class.java)
            // Meta is read only after the Gson mapping succeeds, because a failure there jumps to
            // the catch and skips this call, leaving rewardText empty and billTncList empty.
            parseMeta(response)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun parseMeta(response: JSONObject) {
        val meta = response.optJSONObject("meta")
        if (meta != null) {
            if (meta.has("reward_text")) {
                try {
                    rewardText = meta.optString("reward_text", "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            if (meta.has("bill_tnc")) {
                try {
                    val json = meta.getJSONArray("bill_tnc")
                    // A bill_tnc value that is not an array throws JSONException here, and
                    // billTncList keeps its previous value.
                    billTncList =
                        Gson().fromJson(json.toString(), BillTncListType().type) as ArrayList<Any>
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Carries the generic ArrayList<Any> type to Gson at runtime, which a plain class literal
     * cannot do.
     */
    class BillTncListType : TypeToken<ArrayList<Any>>()
}
