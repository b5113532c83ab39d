/*
 * Holds one buffet offer read by Gson from the JSON keys named in SerializedName, and is
 * Serializable so it can be passed as a whole object. Every field is a nullable string except
 * original_price, which defaults to 0.0. price and priceMsg are worked out from
 * price_including_tax on each read, so the label always matches the shown price.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Buffet(

        @SerializedName("id")
        var id: String? = null,
        @SerializedName("meal")
        var meal: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("extra_title")
        var extra_title: String? = null,
        @SerializedName("additional_info")
        var additional_info: String? = null,
        @SerializedName("extra_info")
        var extra_info: String? = null,
        @SerializedName("buffet_time")
        var buffet_time: String? = null,
        @SerializedName("buffet_days")
        var buffet_days: String? = null,
        @SerializedName("meal_type")
        var meal_type: String? = null,
        @SerializedName("inclusion")
        var inclusion: String? = null,
        @SerializedName("price_excluding_tax")
        var price_excluding_tax: String? = null,
        @SerializedName("price_including_tax")
        var price_including_tax: String? = null,
        @SerializedName("original_price")
        var original_price: Double? = 0.0

) : Serializable {
    // Falls back to the tax-exclusive price when no usable tax-inclusive price is set.
    @SerializedName("price")
    var price: String? = null
        get() = when {
            // Null, blank, "0" and "null" in any case all count as no tax-inclusive price; e.g.
            // "NULL" with price_excluding_tax "450" returns "450".
            price_including_tax.isNullOrBlank() || price_including_tax.equals("0",
                    true) || price_including_tax.equals("null", true) -> {
                price_excluding_tax
            }
            else -> {
                price_including_tax
            }
        }

    /**
     * Uses the same test as price; because the getter ignores the backing field, a value set by
     * Gson or a caller is never returned.
     */
    @SerializedName("priceMsg")
    var priceMsg: String? = null
        get() = when {
            price_including_tax.isNullOrBlank() || price_including_tax.equals("0",
                    true) || price_including_tax.equals("null", true) -> {
                "(Excluding all taxes)"
            }
            else -> {
                "(Including all taxes)"
            }
        }
}
