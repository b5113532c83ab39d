/*
 * A time string with a highlight flag; both have defaults, so Timing() builds an unhighlighted,
 * empty entry.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Timing(@SerializedName("highlight") var highlight: Boolean = false,
                  @SerializedName("time") var time: String? = null) : Serializable
