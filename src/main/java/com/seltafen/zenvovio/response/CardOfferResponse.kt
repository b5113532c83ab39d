package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltafen.zenvovio.model.PaymentFailureData
import com.seltafen.zenvovio.model.ValidateCardOfferModel
import org.json.JSONObject

/**
 * The answer to checking a card against the offer in the cart: one result per card sent ("data"),
 * and, when the offer does not hold for the card, what to tell the user and the coupon that does
 * ("failure_data", in "meta" or at the top).
 */
class CardOfferResponse : BaseResponse {
    private var offers: ArrayList<ValidateCardOfferModel>? = null
    private var failureData: PaymentFailureData? = null

    constructor(response: JSONObject?) : super(response) {
        val gson = Gson()
        response?.optJSONArray("data")?.let {
            offers = gson.fromJson(it.toString(), object : TypeToken<ArrayList<ValidateCardOfferModel>>() {}.type)
        }
        val failure = response?.optJSONObject("meta")?.optJSONObject("failure_data") ?: response?.optJSONObject("failure_data")
        failure?.let { failureData = gson.fromJson(it.toString(), PaymentFailureData::class.java) }
    }

    constructor(error: VolleyError) : super(error)

    fun offers(): ArrayList<ValidateCardOfferModel>? = offers

    fun failureData(): PaymentFailureData? = failureData
}
