/*
 * Holds one explore item that Gson fills from snake_case JSON keys: images, texts, links, place
 * identifiers and coordinates, cost, referral counts and cashback, and booking and rating flags.
 * Its no-argument constructor runs each initializer first, so any key absent from the JSON keeps
 * that default.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ExploreSubItems : Serializable {

    /**
     * Non-null String fields default to an empty string, which only a missing key leaves in place.
     */
    @SerializedName("image")
    var image: String = ""

    @SerializedName("image_gif")
    var imageGif: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("code")
    var code: String = ""

    @SerializedName("source")
    var source: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("location")
    var location: String = ""

    @SerializedName("deal")
    var deal: String = ""

    @SerializedName("text")
    var text: String = ""

    @SerializedName("sub_text")
    var subtext: String = ""

    @SerializedName("url")
    var url: String = ""

    /**
     * Declared val, yet Gson still writes it by reflection while parsing, so Kotlin code can only
     * read it.
     */
    @SerializedName("action_url")
    val actionUrl: String? = null

    @SerializedName("id")
    var id: String = ""

    @SerializedName("city_id")
    val cityId: Int? = null

    @SerializedName("cost_for_two")
    val costForTwo: Int? = null

    @SerializedName("country_id")
    val countryId: Int? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("latitude")
    val latitude: Double? = null

    @SerializedName("longitude")
    val longitude: Double? = null

    @SerializedName("group_id")
    val groupId: Int? = null

    @SerializedName("area_id")
    val areaId: Int? = null

    @SerializedName("region_id")
    val regionId: Int? = null

    @SerializedName("subarea_id")
    val subareaId: Int? = null

    /**
     * As a non-null Int this is a primitive int, so a missing or null key leaves 0, unlike the
     * Int? fields above, which stay null.
     */
    @SerializedName("total_referrals_count")
    var currentReferralCount: Int = 0

    @SerializedName("maximum_referrals_count")
    var maximumReferralsCount = 0

    @SerializedName("expired_referrals_count")
    var expiredReferralsCount = 0

    @SerializedName("referral_cashback")
    var referralCashbackEarned: String? = null

    @SerializedName("maximum_cashback")
    var maxCashback: Int? = null

    @SerializedName("critic_rating")
    var criticRating: String? = null

    @SerializedName("bookable")
    var isBookable = false

    @SerializedName("is_prime")
    val isPrime = false

    @SerializedName("text_title")
    var textTitle: String? = null

    @SerializedName("tag_icon")
    var tag_icon: String? = null

    @SerializedName("top_tag")
    var top_tag: String? = null

    @SerializedName("cuisines")
    val cuisines: String? = null

    @SerializedName("booking_referrals_count")
    var bookingReferralsCount = 0

    @Expose
    @SerializedName("restaurant_subtype")
    var restaurant_subtype: String? = null

}
