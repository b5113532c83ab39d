/*
 * Gson maps the JSON keys animation, bg_animation, title and text onto this monthly-savings block.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent keys stay null.
 */
data class PrimeUserMonthlySavings(
    @SerializedName("animation") val animation: String?,
    @SerializedName("bg_animation") val bgAnimation: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?
) : Serializable
