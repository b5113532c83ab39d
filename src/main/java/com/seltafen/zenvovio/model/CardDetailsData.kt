/*
 * Carries a card's balance, type, expiry and deal action read from JSON; card_balance is a
 * non-null Long, and the other fields are nullable strings.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardDetailsData(
    @SerializedName("card_balance") val card_balance: Long,
    @SerializedName("card_type") val card_type: String?,
    @SerializedName("card_expiry") val card_expiry: String?,
    @SerializedName("view_card_deals_action") val view_card_deals_action: String?,
    @SerializedName("action_type") val action_type: String?
) : Serializable
