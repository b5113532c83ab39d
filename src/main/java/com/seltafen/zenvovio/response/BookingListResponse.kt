/*
 * Turns a paged bookings response into a list of Booking objects, plus page numbers and meta
 * extras. The JSONObject constructor passes the body to parseBookings. parseBookings maps the data
 * array with Gson and only then reads page numbers from rawJson's meta, and the reward text and
 * T&C lines from the response's meta. The VolleyError constructor parses nothing, so every field
 * keeps its default: empty lists, empty reward text and zero page numbers.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.Booking
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class BookingListResponse : BaseResponse {
    @JvmField
    var currentPage: Int = 0
    private var total: Int = 0
    @JvmField
    var lastPage: Int = 0
    @JvmField
    var bookings: ArrayList<Booking> = ArrayList()

    /** reward text from API meta. Empty if absent. */
    var rewardText: String = ""
        private set

    /** list of T&C lines from API meta.bill_tnc. Empty if absent. */
    var billTnc: ArrayList<Any> = ArrayList()
        private set

    private fun parseBookings(response: JSONObject) {
        val gson = Gson()
        try {
            val data = response.getJSONArray("data")
            val type = BookingListType().type
            // BookingListType keeps the element type, so Gson builds Booking objects rather than
            // untyped maps.
            bookings = gson.fromJson<ArrayList<Booking>>(data.toString(), type)

            // Both calls run only after the data array has parsed. A missing or non-array data
            // jumps to the catch and leaves the page numbers at zero and the meta extras at their
            // empty defaults.
            parsePagination()
            parseMetaExtras(response)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun parsePagination() {
        if (rawJson.optJSONObject("meta") == null) return
        // Each key is checked with has, so a page field absent from meta keeps its current value
        // (zero by default) instead of being reset by optInt.
        if (rawJson.optJSONObject("meta").has("current_page"))
            currentPage = rawJson.optJSONObject("meta").optInt("current_page")
        if (rawJson.optJSONObject("meta").has("last_page"))
            lastPage = rawJson.optJSONObject("meta").optInt("last_page")
        if (rawJson.optJSONObject("meta").has("total"))
            total = rawJson.optJSONObject("meta").optInt("total")
    }

    private fun parseMetaExtras(response: JSONObject) {
        val meta = response.optJSONObject("meta") ?: return
        if (meta.has("reward_text")) {
            try {
                rewardText = meta.optString("reward_text", "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        if (meta.has("bill_tnc")) {
            try {
                val gson = Gson()
                // With Any as the element type, Gson gives a String for each text line, a map for
                // each object and a Double for each number.
                billTnc = gson.fromJson<ArrayList<Any>>(meta.getJSONArray("bill_tnc").toString(), BillTncListType().type)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    constructor(e: VolleyError?) : super(e) {}

    constructor(response: JSONObject) : super(response) {
        parseBookings(response)
    }

    class BookingListType : TypeToken<List<Booking>>()

    class BillTncListType : TypeToken<ArrayList<Any>>()
}
