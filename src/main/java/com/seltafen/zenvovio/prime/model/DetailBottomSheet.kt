/*
 * Holds the content of a detail sheet decoded by Gson from JSON, with each property bound to the
 * snake_case key in its SerializedName annotation. Every property is nullable, so a key missing
 * from the payload leaves that property null.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * The terms list is declared as java.util.ArrayList, a concrete Serializable list. The class
 * implements Serializable so that an instance can go through Java serialization.
 */
data class DetailBottomSheet(@SerializedName("image") val image : String?,
                             @SerializedName("cta_action") val ctaAction : CtaAction?,
                             @SerializedName("title") val title : String?,
                             @SerializedName("benefit_title") val benefitTitle : String?,
                             @SerializedName("coupon_code") val couponCode : String?,
                             @SerializedName("unlock_coupon") val unlockCoupon : String?,
                             @SerializedName("is_masking") val isMasking : Boolean?,
                             @SerializedName("is_enabled") val isEnabled : Boolean?,
                             @SerializedName("validity") val validity : String?,
                             @SerializedName("tnc_title") val tncTitle : String?,
                             @SerializedName("tnc") val tnc : ArrayList<String>?,
                             @SerializedName("cta_additional_text") val ctaAdditionalText : String?,
                             @SerializedName("additional_text") val additionalText : String?):
    Serializable
