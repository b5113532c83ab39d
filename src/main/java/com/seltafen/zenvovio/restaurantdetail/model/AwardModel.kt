package com.seltafen.zenvovio.restaurantdetail.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An award of the restaurant's awards-recognition list; TrendsNAward shows it among the food trends.
 */
data class AwardModel(
    @SerializedName("image") var image: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("category") var category: String? = null,
    @SerializedName("type") var type: String? = null
) : Serializable
