/*
 * Holds one booked event's cart entry as Gson reads it from snake_case JSON keys, and turns it
 * into the Ticket model used by event details; Serializable lets it travel through Java
 * serialization.
 */
package com.seltafen.zenvovio.events.bookingstatus.model

import com.seltafen.zenvovio.events.eventDetails.model.Price
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventCart(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("coupon_count") val couponCount: Int,
    @SerializedName("price") val price: Double?,
    @SerializedName("actual_price") val actualPrice: Double?,
    @SerializedName("coupons") val coupons: ArrayList<String>?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("qr_code") val qrCode: String?,
) : Serializable {

    fun toTicket(): Ticket {
        // The stored actualPrice goes ahead of price in the Price arguments, and the last Ticket
        // argument is fixed at 1 whatever the entry holds.
        return Ticket(id, title, null, Price(actualPrice, price, false, "", ""), couponCount, 1)

    }
}
