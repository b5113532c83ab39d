/*
 * Serializable partner-payment model that Gson fills from JSON keys named by SerializedName.
 * totalAmount is read from a camelCase key, unlike the snake_case keys around it, so the payload
 * must use exactly that spelling.
 */
package com.seltafen.zenvovio.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PartnerPaymentData(
    @SerializedName("payment_id") val paymentId: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("restaurant_name") val restaurantName: String?,
    @SerializedName("restaurant_address") val restaurantAddress: String?,
    @SerializedName("totalAmount") val totalAmount: String?,
    @SerializedName("end_timestamp") val endTimestamp: Long,
    @SerializedName("end_time_text") val endTimeText: String?,
    @SerializedName("time_elapsed_text") val timeElapsedText: String?,
    @SerializedName("header") val header: String?,
    @SerializedName("action") val action: Action?
): Serializable
