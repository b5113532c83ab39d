/*
 * Gson-bound text, color and action strings from same-named JSON keys; each may be null.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BookableInfo(
    @SerializedName("text") val text: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("action") val action: String?
) : Serializable
