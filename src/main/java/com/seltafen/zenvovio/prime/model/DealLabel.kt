/*
 * Nested label of a Deal: text, logo and a background color read from the hyphenated bg-color key.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DealLabel(
    @SerializedName("text") val text: String?,
    @SerializedName("bg-color") val bgColor: String?,
    @SerializedName("logo") val logo: String?
) : Serializable
