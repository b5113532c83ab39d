/*
 * One question-and-answer pair that Gson reads from JSON keys "q" and "a"; both may be null.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FAQDetail(
    @SerializedName("q")
    val question: String?,
    @SerializedName("a")
    val answer: String?
) : Serializable
