/*
 * Models the walk-in offers part of a restaurant detail response as read by Gson: an instant
 * offer, a single payment offer and a list of payment offers, plus a chain code, a suggested
 * restaurant and a location alert text. The two nested offer classes share heading, heading title
 * and additional-item fields, and only the instant offer carries a currency.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.Additional
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is nullable. The two offer fields are var and default to null, while the other four
 * are read-only and must be passed when building the object in code.
 */
data class WalkInOffers(
    @SerializedName("instant_offer")
    var instant_offer: InstantOffer? = null,
    @SerializedName("payment_offer")
    var payment_offer: PaymentOffer? = null,
    @SerializedName("payment_offer_list")
    val payment_offer_list: ArrayList<PaymentOffersItem>?,
    @SerializedName("chain_code")
    val chain_code: String?,
    @SerializedName("suggested_restaurant")
    val suggested_restaurant: PayEazyResponseData.SuggestedRestaurant?,
    @SerializedName("location_alert")
    val location_alert: String?
) : Serializable {

    /**
     * All fields default to null, so Kotlin also generates a no-argument constructor.
     */
    data class PaymentOffer(
        @SerializedName("offer_heading")
        var offer_heading: String? = null,
        @SerializedName("offer_heading_title")
        var offer_heading_title: String? = null,
        @SerializedName("additional")
        var additional: ArrayList<Additional>? = null
    ) : Serializable

    /**
     * Same shape as PaymentOffer plus a currency string.
     */
    data class InstantOffer(
        @SerializedName("offer_heading")
        var offer_heading: String? = null,
        @SerializedName("offer_heading_title")
        var offer_heading_title: String? = null,
        @SerializedName("currency")
        var currency: String? = null,

        @SerializedName("additional")
        var additional: ArrayList<Additional>? = null
    ) : Serializable
}
