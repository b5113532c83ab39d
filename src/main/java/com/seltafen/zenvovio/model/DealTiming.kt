package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists and Gson leaves absent keys null.
 */
data class DealTiming(
    @SerializedName("day_text") var day_text: String? = null,
    @SerializedName("timings") var timings: ArrayList<Timing>? = null
) : Serializable
