/*
 * Holds the parsed Prime user page response. Gson fills each property from the JSON key in its
 * SerializedName, building nested header, savings, benefit, FAQ and banner objects.
 */
package com.seltafen.zenvovio.prime.model

import com.seltafen.zenvovio.model.PrimePlanModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except primeRenewalMessageDays is nullable, so an absent key gives null. That Int
 * is primitive, so an absent key leaves 0. showCouponUsage is matched by its camelCase key, unlike
 * the snake_case keys.
 */
data class PrimeUserData (

  @SerializedName("header") val header: PrimeUserHeader?,
  @SerializedName("plan_details") val planDetails: List<PrimePlanModel>?,
  @SerializedName("savings") val savings: PrimeUserSavings?,
  @SerializedName("prime_benefits") val primeBenefits: PrimeUserPrimeBenefits?,
  @SerializedName("complimentary_room_nights") val complimentaryRoomNights: PrimeUserComplimentaryRoomNights?,
  @SerializedName("elite_benefits") val eliteBenefits: PrimeUserEliteBenefits?,
  @SerializedName("how_it_works") val howItWorks: PrimeUserHowItWorks?,
  @SerializedName("faq") val faq: FAQ?,
  @SerializedName("top_banner") val topBanner: Banner?,
  @SerializedName("bottom_banner") val bottomBanner: Banner?,
  @SerializedName("flash_message_gif") val flashMessageGif: String?,
  @SerializedName("flash_message_image") val flashMessageImage: String?,
  @SerializedName("prime_renewal_message_days") val primeRenewalMessageDays: Int,
  @SerializedName("showCouponUsage") val showCouponUsage: Boolean?

): Serializable
