/*
 * Carries one discount rule read by Gson: a type, a value, a maximum discount and a minimum
 * transaction amount, where only value can be reassigned.
 */
package com.seltafen.zenvovio.coupon.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Discount(
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    var value: Double,
    @SerializedName("maximum_discount")
    val maximumDiscount: Double,
    @SerializedName("minimum_transaction")
    val minimumTransaction: Double
) : Serializable
