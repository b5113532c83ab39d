/*
 * Maps a header JSON object onto nullable properties: a title, the current program and three
 * separate icon fields, indigo_icon, zenvovio_icon and icon. Any key absent from the JSON yields
 * null.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderData(
    @SerializedName("title") val title: String?,
    @SerializedName("current_program") val currentProgram: String?,
    @SerializedName("indigo_icon") val indigoIcon: String?,
    @SerializedName("zenvovio_icon") val zenvovioIcon: String?,
    @SerializedName("icon") val icon: String?
) : Serializable
