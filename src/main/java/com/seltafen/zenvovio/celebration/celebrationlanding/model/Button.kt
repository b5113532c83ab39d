/*
 * Gson fills these button fields from JSON, and any key missing from the JSON leaves its field
 * null.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding.model

import com.seltafen.zenvovio.model.Action
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializing a Button also needs Action to be Serializable.
 */
data class Button(
    @SerializedName("text") val text: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("action") val action: Action?
) : Serializable
