/*
 * Gathers the sections of the celebration landing response into one object that Gson builds from
 * JSON. It reuses Benefits, Header and HowItWorks from the subscription model, and every section
 * is nullable, so callers must check each before use.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding.model

import com.seltafen.zenvovio.celebration.celebrationsubscription.model.Benefits
import com.seltafen.zenvovio.celebration.celebrationsubscription.model.Header
import com.seltafen.zenvovio.celebration.celebrationsubscription.model.HowItWorks
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key for valentinesEvents, apostrophe included, must match the JSON exactly.
 */
data class CelebrationLandingData(
    @SerializedName("benefits") val benefits: Benefits?,
    @SerializedName("header") val header: Header?,
    @SerializedName("how_it_works") val howItWorks: HowItWorks?,
    @SerializedName("romantic_dining_deals") val romanticDiningDeals: RomanticDiningDeals?,
    @SerializedName("prime_restaurants") val primeRestaurants: PrimeRestaurant?,
    @SerializedName("valentine's_events") val valentinesEvents: ValentinesEvents?,
    @SerializedName("button") val button: Button?,
    @SerializedName("your_coupons") val yourCoupons: YourCoupons?
) : Serializable
