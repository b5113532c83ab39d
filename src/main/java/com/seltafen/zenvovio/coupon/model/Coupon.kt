/*
 * Holds one coupon or payment offer as parsed from JSON, where each @SerializedName key maps a
 * snake_case field onto a property, and Serializable lets the whole object go through Java
 * serialization. The final five properties carry no annotation, so Gson matches them by their
 * Kotlin names if such keys appear.
 */
package com.seltafen.zenvovio.coupon.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Several properties are var (couponCode, savingAmount, cashbackAmount, isApplied,
 * mergeDiscountsOfferPopup and both snake-case flags), so a parsed instance can be changed in
 * place, and copy() shares its lists and Discount with the source. Because several parameters have
 * no default, the class has no no-arg constructor, so Gson builds it without calling one. A key
 * missing from the JSON then leaves null, false or 0, not the declared default; for example,
 * couponType becomes null rather than "".
 */
data class Coupon (
    @SerializedName("name") val name: String?,
    @SerializedName("coupon_code") var couponCode: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("ask_card_num") val askCardNum: Boolean = false,
    @SerializedName("is_suggested") val isSuggested: Boolean = false,
    @SerializedName("auto_apply") val autoApply: Boolean = false,
    @SerializedName("remove_convenience_fee") var remove_convenience_fee: Boolean = false,
    @SerializedName("block_visibility") val blockVisibility: Boolean = false,
    @SerializedName("pg_offer_logo") val pgOfferLogo: String?,
    @SerializedName("saving_amount") var savingAmount: Int,
    @SerializedName("cashback_amount") var cashbackAmount: Int,
    @SerializedName("applied_coupon_lottie") val appliedCouponLottie: String?,
    @SerializedName("bank_code") val bankCode: String?,
    @SerializedName("coupon_priority") val couponPriority: Int?,
    @SerializedName("payment_method") val paymentMethod: List<String>?,
    @SerializedName("bank_network") val bankNetwork: String?,
    @SerializedName("applicable_cards") val applicableCards: String?,
    @SerializedName("alias") val alias: List<String>?,
    @SerializedName("bins") val bins: String?,
    @SerializedName("discount") val discount: Discount?,
    @SerializedName("offer_details_1") val offerDetails1: List<String>?,
    @SerializedName("offer_details_2") val offerDetails2: List<String>?,
    @SerializedName("offer_details_3") val offerDetails3: List<String>?,
    @SerializedName("terms_conditions") val termsConditions: List<String>?,
    @SerializedName("sub_filter") val filter: List<SubFilter>?,
    @SerializedName("coupon_type") val couponType: String? = "",
    @SerializedName("coupon_title") val couponTitle: String? = "",
    @SerializedName("is_applied") var isApplied: Boolean = false,
    @SerializedName("merge_discounts_offer_popup") var mergeDiscountsOfferPopup : Boolean = false,
    @SerializedName("ed_funded")  var ed_funded: Boolean = false,
    val sectionHeaderTitle: String? = "",
    val isCashback: Boolean = false,
    val floorAmount: Int = 0,
    val floorDiscount: Int = 0,
    val isApplyClicked: Boolean = false
) : Serializable
