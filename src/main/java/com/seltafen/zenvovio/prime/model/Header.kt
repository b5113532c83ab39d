/*
 * Header data with a title, subtitle, code and image decoded by Gson; every field is nullable, so
 * readers must handle missing keys.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Header(
    @SerializedName("title") val title: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("subtitle") val subtitle: String?
) : Serializable
