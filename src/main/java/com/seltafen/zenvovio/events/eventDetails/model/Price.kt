/*
 * One offer's price as mapped by Gson; the amounts and soldOut are nullable, so a missing key
 * reads as null, not zero or false.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Price(

    @SerializedName("original_price")
    val originalPrice: Double?,

    @SerializedName("price")
    val price: Double?,

    @SerializedName("sold_out")
    val soldOut: Boolean?,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("payment_type")
    val paymentType: String?
) : Serializable
