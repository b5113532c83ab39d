/*
 * Holds a nullable title and text with two animation references, read from JSON through Gson key
 * annotations.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MonthlySavings (
        @SerializedName("title") val title: String?,
        @SerializedName("text") val text: String?,
        @SerializedName("animation") val animation: String?,
        @SerializedName("bg_animation") val bgAnimation: String?,
): Serializable
