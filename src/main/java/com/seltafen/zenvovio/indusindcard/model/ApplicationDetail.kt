/*
 * Serializable Gson model of an application detail, with each field read from the JSON key of the
 * same name; status is a non-nullable Boolean.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApplicationDetail(
    @SerializedName("title")
    val title: String?,

    @SerializedName("status")
    val status: Boolean,

    @SerializedName("button")
    val button: Button?,

    @SerializedName("image")
    val image: String?,
): Serializable
