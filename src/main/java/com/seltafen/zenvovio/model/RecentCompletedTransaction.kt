/*
 * Carries one recently completed transaction as Gson maps it from JSON: nullable title, subtitle
 * and ids plus a non-null CTA, which must itself be Serializable to serialize this object.
 */
package com.seltafen.zenvovio.model

import java.io.Serializable

data class RecentCompletedTransaction(
    @com.google.gson.annotations.SerializedName("title")
    val title: String?,
    @com.google.gson.annotations.SerializedName("sub_title")
    val subTitle: String?,
    @com.google.gson.annotations.SerializedName("booking_id")
    val bookingId: String?,
    @com.google.gson.annotations.SerializedName("cta")
    val cta: CTA,
    @com.google.gson.annotations.SerializedName("payeazy_id")
    val payeazyId: String?,
    @com.google.gson.annotations.SerializedName("res_id")
    val restaurantId: String?
): Serializable
