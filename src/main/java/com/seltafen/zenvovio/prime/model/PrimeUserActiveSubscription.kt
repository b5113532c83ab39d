/*
 * Holds a user's active prime subscription as Gson reads it from JSON, with no parsing or checks
 * of its own.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The from and to dates stay raw strings. The two status flags are Boolean?, so a missing key
 * reads as null, which is distinct from false.
 */
data class PrimeUserActiveSubscription(
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("customer_name")
    val customerName: String?,
    @SerializedName("plan_title")
    val planTitle: String?,
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?,
    @SerializedName("plan_status")
    val planStatus: Boolean?,
    @SerializedName("is_prime_active")
    val isPrimeActive: Boolean?,
    @SerializedName("period_left")
    val periodLeft: PeriodLeft?,
    @SerializedName("currency")
    val currency: String?
) : Serializable
