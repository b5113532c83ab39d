/*
 * Gson reads a savings summary: icon, title, text, a saving factor and a list of restaurant
 * entries.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * savingFactor stays the raw string from JSON.
 */
data class PrimeUserSavings(
    @SerializedName("icon") val icon: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("saving_factor") val savingFactor: String?,
    @SerializedName("restaurants") val restaurants: List<PrimeUserSavingRestaurant>?
) : Serializable
