/*
 * Success banner text, title and button, mapped from JSON; each field is a nullable var, so absent
 * keys leave null for callers to handle.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuccessBannerModel(
    @SerializedName("type") var type: String?,
    @SerializedName("text") var text: String?,
    @SerializedName("button_text") var button_text: String?,
    @SerializedName("button_action") var button_action: String?,
    @SerializedName("title") var title: String?,
) : Serializable
