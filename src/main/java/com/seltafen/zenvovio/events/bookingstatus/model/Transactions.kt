/*
 * Carries a booking's payment breakdown and applied-coupon notes as Gson reads them from
 * snake_case JSON keys; it adds no behaviour of its own.
 */
package com.seltafen.zenvovio.events.bookingstatus.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves that amount or text null rather
 * than zero or empty.
 */
data class Transactions(
    @SerializedName("booking_amount") val bookingAmount: Double?,
    @SerializedName("eazypoints_payment") val eazypointsPayment: Double?,
    @SerializedName("indusindpoints_payment") val indusindPointsPayment: Double?,
    @SerializedName("coupon_payment") val couponPayment: Double?,
    @SerializedName("checkout_charges") val checkoutCharges: Double?,
    @SerializedName("other_payment") val otherPayment: Double?,
    @SerializedName("convenience_fee_info") val convenienceFeeInfo: String?,
    @SerializedName("payment_notes") val paymentNotes: String?,
    @SerializedName("coupon_codes_applied") val couponCodesApplied: String?,
) : Serializable
