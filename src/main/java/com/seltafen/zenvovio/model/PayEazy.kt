/*
 * Holds the text, link, image, type, summary and booking-confirmation text for one payment option,
 * read by Gson and Serializable.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All six fields are nullable vars, so callers must handle null.
 */
data class PayEazy(
    @SerializedName("text")
    var text: String?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("summary_text")
    var summary_text: String?,
    @SerializedName("booking_confirmation_text")
    var booking_confirmation_text: String?
) : Serializable
