/*
 * Holds one restaurant offer as read from JSON, with each property bound to its JSON key through
 * Gson's SerializedName. Nested values such as price, tag, blocker view, coupon availability and
 * points data are parsed into their own model types in the same pass. The keys deal_type and
 * dealtype, and deal_subtype and dealsubtype, are separate keys, so each pair fills two separate
 * properties. Most properties are var, so code holding a parsed offer can change them in place.
 */
package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin callers must pass menu_link, eazypoint, eazypay_details and banner_title, because they
 * have no defaults, while every other argument may be left out. Being a data class, equality and
 * hashCode cover every constructor property. Java serialization of an offer writes the nested
 * objects too, so any non-null nested value must itself be Serializable or writing fails with
 * NotSerializableException.
 */
data class RestaurantOffers(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("deal_text")
    val deal_text: String? = null,
    @SerializedName("complimentary_offer")
    val complimentary_offer: String? = null,
    @SerializedName("points_to_be_earned")
    val points_to_be_earned: Int? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("prime_additional_benefit")
    val prime_additional_benefit: AdditionalBenefit? = null,
    @SerializedName("menu_link")
    val menu_link: String?,
    @SerializedName("price")
    var price: Price? = null,
    @SerializedName("offer_heading")
    var offer_heading: String? = null,
    @SerializedName("additional")
    var additional: ArrayList<Additional>? = null,
    @SerializedName("is_eatout_deal")
    var is_eatout_deal: Boolean = false,
    @SerializedName("blocker_view")
    var blocker_view: BlockerView? = null,
    @SerializedName("offer_type")
    var offer_type: String? = null,
    @SerializedName("deal_type")
    var deal_type: String? = null,
    @SerializedName("deal_subtype")
    var deal_subtype: String? = null,
    @SerializedName("tag")
    var tag: Tag? = null,
    @SerializedName("eligibility")
    var eligibility: String? = null,
    @SerializedName("layout_type")
    var layout_type: String? = null,
    @SerializedName("dealtype")
    var dealtype: String? = null,
    @SerializedName("dealsubtype")
    var dealsubtype: String? = null,
    @SerializedName("coupon_availability")
    var coupon_availability: CouponAvailability? = null,
    @SerializedName("free_cake")
    var free_cake: DealInfo.FreeCakeInfo? = null,
    @SerializedName("is_prime_deal")
    var is_prime_deal: Boolean = false,
    @SerializedName("eazypoint")
    var eazypoint: NewDealInfo.EazyPoint?,
    @SerializedName("eazypay_details")
    var eazypay_details: PayEazy?,
    @SerializedName("things_to_remember")
    var things_to_remember: ArrayList<String>? = null,
    @SerializedName("is_multi_cart")
    var is_multi_cart: Boolean? = null,
    @SerializedName("banner_title")
    var banner_title: String?,
    @SerializedName("is_default_deal")
    var is_default_deal: Boolean? = null,
    @SerializedName("animation")
    var animation: String? = null,
    @SerializedName("handle_discounts_on_app")
    var handle_discounts_on_app:Boolean? = null,
    @SerializedName("customer_savings")
    var customer_savings: CustomerSavings? = null,
    @SerializedName("eazypoints_data")
    var eazypoints_data: EazyPointsData? = null,
    @SerializedName("deal_tnc")
    var dealTnc: ArrayList<String>? = null,
    @SerializedName("summary_deal_title")
    var summary_deal_title: String? = null,
    @SerializedName("currency")
    var currency: String? = null


):Serializable
