/*
 * Gson-mapped price with display texts and a passenger multiplier, kept Serializable.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists; an absent price reads -1.0,
 * an absent actual_price 0.0.
 */
data class Price(
    @SerializedName("price")
    var price: Double? = -1.0,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("prefix")
    var prefix: String? = null,
    @SerializedName("sub_text")
    var sub_text: String? = null,
    @SerializedName("actual_price")
    var actual_price: Double? = 0.0,
    @SerializedName("pax_multiplier")
    var pax_multiplier: Int? = 0,
    @SerializedName("suffix")
    var suffix: String? = null,
) : Serializable
