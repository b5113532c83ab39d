package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists and Gson leaves absent keys null.
 */
data class DealTiming(
    @SerializedName("day_text") var day_text: String? = null,
    @SerializedName("timings") var timings: ArrayList<Timing>? = null,
    // Read by the restaurant-offer rows, which show one timing per day as "day (start to end)".
    @SerializedName("highlight") var highlight: Boolean = false,
    @SerializedName("start") var start: String? = null,
    @SerializedName("end") var end: String? = null
) : Serializable
