/*
 * Immutable Serializable pair of a number and its display text, read by Gson from value and text.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimeDifference(@SerializedName("value")
                                val value: Double,
                                @SerializedName("text")
                                val text: String) : Serializable
