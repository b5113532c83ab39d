/*
 * Holds a header background colour string and an image string read from JSON by Gson.
 */
package com.seltafen.zenvovio.celebration.celebrationsubscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Header(
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("image") val image: String?,
) : Serializable
