/*
 * Gson model for the savings section of a booking status JSON payload.
 */
package com.seltafen.zenvovio.events.bookingstatus.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are nullable since Gson leaves keys absent from the JSON as null.
 */
data class CustomerSavings(
    @SerializedName("amount")
    val amount: Int?,

    @SerializedName("savings_text")
    val savingsText: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("discounts")
    val discounts: Discounts?,

    @SerializedName("animation")
    val animation: String?
) : Serializable
