/*
 * Gson model pairing the restaurant discount and the payment discount of a booking's savings.
 */
package com.seltafen.zenvovio.events.bookingstatus.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Discounts(
    @SerializedName("restaurant_discount")
    val restaurantDiscount: Discount?,

    @SerializedName("payment_discount")
    val paymentDiscount: Discount?
) : Serializable
