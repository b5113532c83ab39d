/*
 * Holds the prime subscription payload as one Gson-mapped value object with no logic of its own.
 * Its fields point to nested section types such as PrimeUserComplimentaryRoomNights,
 * PrimeUserEliteBenefits and a list of PrimePlanModel plans.
 */
package com.seltafen.zenvovio.prime.model

import com.seltafen.zenvovio.model.PrimePlanModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable because Gson fills it by reflection and leaves absent keys null. Each
 * JSON key must match its annotation exactly, and showCouponUsage is camelCase unlike the rest.
 * Java serialization of this object needs every nested type to be Serializable, or it throws
 * NotSerializableException.
 */
data class PrimeSubscriptionData(
    @SerializedName("header")
    val header: Header?,
    @SerializedName("prime_benefits")
    val primeBenefits: Section?,
    @SerializedName("complimentary_room_nights")
    val complimentaryRoomNights: PrimeUserComplimentaryRoomNights?,
    @SerializedName("elite_benefits")
    val eliteBenefits: PrimeUserEliteBenefits?,
    @SerializedName("how_it_works")
    val howItWorks: HowItWorks?,
    @SerializedName("faq")
    val faq: FAQ?,
    @SerializedName("plan_details")
    val planItems: List<PrimePlanModel>?,
    @SerializedName("flash_message_gif")
    val flashMessageGif: String?,
    @SerializedName("flash_message_image")
    val flashMessageImage: String?,
    @SerializedName("cta_subtext")
    val ctaSubtext: String?,
    @SerializedName("top_banner")
    val topBanner : Banner?,
    @SerializedName("bottom_banner")
    val bottomBanner: Banner?,
    @SerializedName("showCouponUsage")
    val showCouponUsage : Boolean?,
) : Serializable
