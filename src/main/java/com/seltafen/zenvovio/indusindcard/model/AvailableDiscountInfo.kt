/*
 * Serializable Gson model of an available discount: title, validity and info texts, a currency
 * string, and the card balance as a non-nullable Double.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AvailableDiscountInfo(
    @SerializedName("title")
    val title:String?,

    @SerializedName("available_card_balance")
    val availableCardBalance: Double,

    @SerializedName("validity_text")
    val validityText: String?,

    @SerializedName("info_text")
    val infoText : String?,

    @SerializedName("currency")
    val currency : String?
): Serializable
