/*
 * Carries the text, colours and action for one button read from JSON by Gson, with each property
 * optional.
 */
package com.seltafen.zenvovio.celebration.celebrationsubscription.model

import com.seltafen.zenvovio.model.Action
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property names differ from the JSON keys, so renaming a property is safe, but renaming a key in
 * a SerializedName breaks parsing.
 */
data class Button(
    @SerializedName("text") val btnText: String?,
    @SerializedName("sub_text") val btnSubText: String?,
    @SerializedName("sub_text_color") val btnSubTextColor: String?,
    @SerializedName("text_color") val btnTextColor: String?,
    @SerializedName("color") val btnBackgroundColor: String?,
    @SerializedName("action") val actionUrl: Action?,
) : Serializable
