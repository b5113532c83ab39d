/*
 * Carries an icon, title, subtitle and a list of benefit strings, parsed by Gson from snake_case
 * JSON keys; it is Serializable, so instances can be written with Java serialization.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EazyPointDetails(
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("benefits") val benefits: ArrayList<String>?
) : Serializable
