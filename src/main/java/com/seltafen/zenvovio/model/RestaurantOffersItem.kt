/*
 * Describes one restaurant offer read from JSON: its Calculation, title and tag list, plus a
 * mutable selected flag that defaults to false.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantOffersItem(
    @SerializedName("calculation") val calculation: Calculation?,
    @SerializedName("title") val title: String?,
    @SerializedName("tags") var tags: List<String>?,
    @SerializedName("selected") var selected: Boolean = false
) : Serializable
