/*
 * Holds one restaurant record decoded by Gson from JSON, with each property bound to its JSON key
 * through @SerializedName, so a Kotlin property can be renamed but changing an annotation string
 * changes which key is read. Nested objects such as deal, reviews, payment and booking details
 * decode into their own model types. Serializable opts the class into java.io serialization, which
 * succeeds only if those nested types are serializable too.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson normally creates such classes without running this constructor, so absent keys are not
 * rejected: nullable properties stay null, lat, lng and ratingCount fall back to 0, and the
 * Boolean flags to false. The elements of promotionals have no declared type, so Gson fills it
 * with generic values such as maps, strings and doubles.
 */
data class Restaurant (
    @SerializedName("res_code")
    val resCode: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("code_type")
    val codeType: String?,

    @SerializedName("image")
    val image: List<String>?,

    @SerializedName("location")
    val location: String?,

    @SerializedName("lat")
    val latitude: Double,

    @SerializedName("lng")
    val longitude: Double,

    @SerializedName("cost_for_two")
    val costForTwo: String?,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("bookable")
    val bookable: Boolean,

    @SerializedName("accepts_eazypay")
    val acceptsEazypay: Boolean,

    @SerializedName("eazypay_details")
    val eazypayDetails: EazyPayDetails?,

    @SerializedName("cuisines")
    val cuisines: String?,

    @SerializedName("deal")
    val deal: Deal?,

    @SerializedName("more_deals")
    val moreDeals: String?,

    @SerializedName("critic_review")
    val criticReview: CriticReview?,

    @SerializedName("user_reviews")
    val userReviews: UserReviews?,

    @SerializedName("timings")
    val timings: String?,

    @SerializedName("award")
    val award: String?,

    @SerializedName("distance")
    val distance: String?,

    @SerializedName("restaurant_subtype")
    val restaurantSubtype: String?,

    @SerializedName("most_popular")
    val mostPopular: String?,

    @SerializedName("hygiene_icon")
    val hygieneIcon: String?,

    @SerializedName("tdtiming")
    val tdTiming: String?,

    @SerializedName("is_favorite")
    val isFavorite: Boolean,

    @SerializedName("restaurant_default_image")
    val restaurantDefaultImage: String?,

    @SerializedName("promotionals")
    val promotionals: List<Any?>?,

    @SerializedName("bookable_info")
    val bookableInfo: BookableInfo?,

    @SerializedName("streetAddress")
    val streetAddress: String?,

    @SerializedName("addressLocality")
    val addressLocality: String?,

    @SerializedName("addressRegion")
    val addressRegion: String?,

    @SerializedName("addressCountry")
    val addressCountry: String?,

    @SerializedName("ratingCount")
    val ratingCount: Int,

    @SerializedName("city_id")
    val cityId: Int?,

    @SerializedName("region_id")
    val regionId: Int?,

    @SerializedName("area_id")
    val areaId: Int?,

    @SerializedName("subarea_id")
    val subareaId: Int?,

    @SerializedName("group_id")
    val groupId: Int?
) : Serializable
