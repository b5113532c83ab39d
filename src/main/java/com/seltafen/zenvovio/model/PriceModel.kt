/*
 * Gson-mapped price with an actual price, display texts and an attached Rule; both prices default
 * to -1.0 when the constructor is called without them.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceModel(
    @SerializedName("price")
    var price: Double? = -1.0,
    @SerializedName("actual_price")
    var actualPrice: Double? = -1.0,
    @SerializedName("prefix")
    var prefix: String?,
    @SerializedName("sub_text")
    var subText: String?,
    @SerializedName("rule")
    var rule: Rule?,
    @SerializedName("suffix")
    var suffix: String?
) : Serializable
