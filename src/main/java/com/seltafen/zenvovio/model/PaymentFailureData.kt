/*
 * Carries the texts for a payment failure screen as Gson-parsed fields: title, image, failure
 * message, savings title and text, an optional GiftCard coupon, a refund message and a
 * check-status label.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentFailureData(
    @SerializedName("title") var title: String?,
    @SerializedName("image") var image: String?,
    @SerializedName("failure_msg") var failure_msg: String?,
    @SerializedName("saving_title") var saving_title: String?,
    @SerializedName("saving_text") var saving_text: String?,
    @SerializedName("offer_coupon") var offer_coupon: GiftCard?,
    @SerializedName("refund_msg") var refund_msg: String?,
    @SerializedName("check_status_text") var check_status_text: String?
) : Serializable
