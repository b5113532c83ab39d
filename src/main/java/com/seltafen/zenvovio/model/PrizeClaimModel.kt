/*
 * Describes a prize claim read from JSON, where each @SerializedName fixes the JSON key, so a
 * Kotlin property can be renamed without changing the key that is read or written. The lists carry
 * SlotBannerModel and ExploreSubItems entries, and the nested Action pairs a URL with an action
 * type.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except is_active is nullable, so an absent key simply leaves it null. With no
 * no-argument constructor, Gson builds the object without running Kotlin's checks, so a missing
 * is_active stays false.
 */
data class PrizeClaimModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("sub_title")
    val sub_title: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("claim_label")
    val claim_label: String?,
    @SerializedName("claim_text")
    val claim_text: String?,
    @SerializedName("claim_desc")
    val claim_desc: String?,
    @SerializedName("coupon_code")
    val coupon_code: String?,
    @SerializedName("tnc")
    val tnc:ArrayList<String>?,
    @SerializedName("action_type")
    val action_type: String?,
    @SerializedName("action_url")
    val action_url: String?,
    @SerializedName("action_text")
    val action_text: String?,
    @SerializedName("share_text")
    val share_text: String?,
    @SerializedName("is_active")
    val is_active: Boolean,
    @SerializedName("inactive_image")
    val inactive_image: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("howtotext")
    val howtotext: ArrayList<String>?,
    @SerializedName("howto_actiontext")
    val howto_actiontext: String?,
    @SerializedName("howto_image")
    val howto_image: String?,
    @SerializedName("payeazy_offers")
    val payeazy_offers: ArrayList<SlotBannerModel>?,
    @SerializedName("restaurants_image")
    val restaurants_image: String?,
    @SerializedName("restaurant_image_action")
    val restaurant_image_action: Action?,
    @SerializedName("restaurants")
    val restaurants: ArrayList<ExploreSubItems>?,
    @SerializedName("coupon_expiry")
    val coupon_expiry: String?,
    @SerializedName("coupon_expiry_timezone")
    val coupon_expiry_timezone: String?,
    @SerializedName("options_listing_title")
    val options_listing_title: String?,
    @SerializedName("restaurant_listing_title")
    val restaurant_listing_title: String?,
    @SerializedName("claimed_alert_text")
    val claimed_alert_text: String?
) : Serializable {

    // The default null arguments give Action a no-argument constructor, and its var properties can
    // be set after creation. It implements Serializable so that a PrizeClaimModel holding a
    // restaurant_image_action can still be serialized.
    data class Action(
        @SerializedName("action_url")
        var action_url: String? = null,
        @SerializedName("action_type")
        var action_type: String? = null
    ) : Serializable
}
