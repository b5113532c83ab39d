/*
 * Holds a sample discount example read by Gson: a heading, a whole-number total bill, three
 * fractional offer amounts and optional prime action data. That action data nests an icon, a
 * further action object and its text, type and action strings. Every field is nullable.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SampleDiscountCalculator(
    @SerializedName("heading")
    var heading: String?,
    @SerializedName("total_bill")
    var total_bill: Int?,
    @SerializedName("restaurant_offer")
    var restaurant_offer: Double?,
    @SerializedName("payment_offer")
    var payment_offer: Double?,
    @SerializedName("prime_offer")
    var prime_offer: Double?,
    @SerializedName("prime_action_data")
    var prime_action_data: PrimeActionData?
): Serializable {
    /**
     * A nested, not inner, class, so it holds no reference to an outer calculator and can be built
     * on its own.
     */
    data class PrimeActionData(
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("action_data")
        val action_data: ActionData?
    ): Serializable

    data class ActionData(
        @SerializedName("text")
        val text: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("action")
        val action: String?
    ): Serializable
}
