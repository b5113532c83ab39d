/*
 * Describes one card deal promotion read by Gson; card_user is a nullable Boolean, so a missing
 * key gives null rather than false.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardDeal(
    @SerializedName("title") var title: String?,
    @SerializedName("sub_title") var sub_title: String?,
    @SerializedName("button_text") var button_text: String?,
    @SerializedName("card_user") var card_user: Boolean?,
    @SerializedName("icon") var icon: String?
) : Serializable
