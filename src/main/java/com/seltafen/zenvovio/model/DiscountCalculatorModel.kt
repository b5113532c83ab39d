/*
 * Top-level JSON payload, mapped by Gson key names, that bundles bill figures with separate lists
 * of restaurant and payment offers.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only heading is a var; the lists and numbers keep the values they were built with, though any of
 * them may be null.
 */
data class DiscountCalculatorModel(
    @SerializedName("cost_for_two") val cost_for_two: Int?,
    @SerializedName("restaurant_offers") val restaurant_offers: List<RestaurantOffersItem>?,
    @SerializedName("heading") var heading: String?,
    @SerializedName("payment_offers") val payment_offers: List<PaymentOffersItem>?,
    @SerializedName("total_bill") val total_bill: Double?,
    @SerializedName("min_transaction_value") val min_transaction_value: Int?
) : Serializable
