/*
 * Wraps a card details response, mapping its data value with Gson into a NewCardDetails kept in
 * cardDetails. A null response or a VolleyError leaves cardDetails null.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.indusindcard.model.NewCardDetails
import com.google.gson.Gson
import org.json.JSONObject

class CardDetailsResponse : BaseResponse {
    var cardDetails: NewCardDetails? = null
        private set

    fun parseCardDetails(response: JSONObject): NewCardDetails? {
        var userData: NewCardDetails? = null
        try {
            val gson = Gson()
            // Every exception is caught and printed, including a missing data key or a shape Gson
            // cannot map, so the method returns null rather than throwing.
            userData = gson.fromJson<NewCardDetails>(response.get("data").toString(), NewCardDetails::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userData
    }

    constructor(error: VolleyError) : super(error) {}
    constructor(response: JSONObject?) : super(response) {
        cardDetails = response?.let { parseCardDetails(it) }
    }
}
