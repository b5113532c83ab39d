/*
 * Coordinates are kept as the raw lat and lon strings, with no numeric parsing.
 */
package com.seltafen.zenvovio.events.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Location(
    @SerializedName("lat")
    val latitude: String?,
    @SerializedName("lon")
    val longitude: String?
):Serializable
