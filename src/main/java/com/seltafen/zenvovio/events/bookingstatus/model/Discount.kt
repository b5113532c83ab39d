/*
 * Gson model for one discount entry and its display titles.
 */
package com.seltafen.zenvovio.events.bookingstatus.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson rejects a fractional number for the Int value.
 */
data class Discount(
    @SerializedName("value")
    val value: Int?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("sub_title")
    val subTitle: String?
) : Serializable
