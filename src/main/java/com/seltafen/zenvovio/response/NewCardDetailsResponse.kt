package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.indusindcard.model.NewCardDetails
import com.google.gson.Gson
import org.json.JSONObject

class NewCardDetailsResponse : BaseResponse {
    var cardDetails: NewCardDetails? = null
        private set

    /**
     * Returns null when "data" is missing or cannot be mapped. The exception is printed, not
     * rethrown.
     */
    fun parseCardDetails(response: JSONObject): NewCardDetails? {
        var cardDetails: NewCardDetails? = null
        try {
            val gson = Gson()
            cardDetails = gson.fromJson<NewCardDetails>(
                response.get("data").toString(),
                NewCardDetails::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return cardDetails
    }

    constructor(error: VolleyError) : super(error) {}
    /**
     * Unlike the nullable overload in CardDetailsResponse, this constructor takes a non-null
     * response and always attempts parsing.
     */
    constructor(response: JSONObject) : super(response) {
        cardDetails = parseCardDetails(response)
    }
}
