/*
 * Carries cost, bill, minimum transaction and offer data for a discount calculation, read from
 * JSON by Gson.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No argument has a default, so Kotlin callers must pass all six, though any may be null; only
 * heading can be reassigned.
 */
data class DiscountCalculatorModel(

  @SerializedName("cost_for_two")
  val cost_for_two: Int?,

  @SerializedName("restaurant_offers")
  val restaurant_offers: List<RestaurantOffersItem>?,

  @SerializedName("heading")
  var heading: String?,

  @SerializedName("payment_offers")
  val payment_offers: List<PaymentOffersItem>?,

  @SerializedName("total_bill")
  val total_bill: Double?,

  @SerializedName("min_transaction_value")
  val min_transaction_value: Int?
) : Serializable
