/*
 * Pairs a text with an icon value; Gson reads both, and either may be null.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EazyPointsData(
    @SerializedName("text")
    val text: String?,
    @SerializedName("icon")
    val icon: String?
) : Serializable
