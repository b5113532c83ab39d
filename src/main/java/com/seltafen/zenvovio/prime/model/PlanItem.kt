/*
 * Describes one plan as Gson reads it from JSON, with each property bound to a snake_case key.
 * Prices, day counts and most flags are non-null primitives, so a key missing from the JSON leaves
 * them at zero or false instead of null.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanItem (
	@SerializedName("plan_id") val planId : Int,
	@SerializedName("title") val title : String?,
	@SerializedName("tags") val tags : String? = null,
	@SerializedName("description") val description : String?,
	@SerializedName("extra_text") val extraText : String? = null,
	@SerializedName("old_price") val oldPrice : Int,
	@SerializedName("new_price") val newPrice : Int,
	@SerializedName("plan_price") val planPrice : Int,
	@SerializedName("price_text") val priceText : String?,
	@SerializedName("landing_benefits") val landingBenefits : List<Any>?,
	@SerializedName("benefits_points") val benefitsPoints : List<String>?,
	@SerializedName("plan_days") val planDays : Int,
	@SerializedName("trial_days") val trialDays : Int? = null,
	@SerializedName("button_text") val buttonText : String?,
	@SerializedName("payable_amount") val payableAmount : Int,
	@SerializedName("gst") val gst : Int,
	@SerializedName("tax_text") val taxText : String?,
	@SerializedName("currency") val currency : String?,
	@SerializedName("show_optin") val showOptIn : Boolean,
	@SerializedName("post_coupon_discount_price") val postCouponDiscountPrice : Int? = null,
	@SerializedName("bin_validation_required") val binValidationRequired : Boolean,
	@SerializedName("hide_checkout_amount_data") val hideCheckoutAmountData : Boolean,
	@SerializedName("is_multiple_allowed") val isMultipleAllowed : Int,
	@SerializedName("partner") val partner : String? = null,
	@SerializedName("is_selected") val isSelected : Boolean?,
	@SerializedName("prime_icon") val primeIcon : String?,
	@SerializedName("prime_summary_banner") val primeSummaryBanner : String? = null,
	@SerializedName("prime_summary_banner_lottie") val primeSummaryBannerLottie : String?
): Serializable
