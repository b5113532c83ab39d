/*
 * Event price summary mapped by Gson, with a minimum price plus ticket and event-type fields.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * soldOut and isSingleTicket are non-null, so a missing key gives false, not null as in Price.
 */
data class PriceDetails(

    @SerializedName("original_price")
    val originalPrice: Double?,

    @SerializedName("min_price")
    val minPrice: Double?,

    @SerializedName("sold_out")
    val soldOut: Boolean = false,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("payment_type")
    val paymentType: String?,

    @SerializedName("is_single_ticket")
    val isSingleTicket: Boolean = false,

    @SerializedName("event_type")
    val eventType: String?
) : Serializable
