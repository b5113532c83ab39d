/*
 * Describes one calculator option or tier read from JSON by Gson, keeping limits and the maximum
 * as strings and the stepper pair as integers; the tiers list nests further entries of this same
 * type, so one item can hold a tree of sub-tiers.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson builds this class without running its constructor, so a missing stepper or stepper_value
 * becomes 0 rather than failing.
 */
data class CalculatorType(
    @SerializedName("title")
    val title: String?,
    @SerializedName("tier_text")
    val tierText: String?,
    @SerializedName("tier_type")
    val tierType: String?,
    @SerializedName("max_value")
    val MaxValue: String?,
    @SerializedName("start_limit")
    val startLimit: String?,
    @SerializedName("default_limit")
    val defaultLimit: String?=null,
    @SerializedName("end_limit")
    val endLimit: String?,
    @SerializedName("limit_type")
    val limitType: String?,
    @SerializedName("limit_text")
    val limit_text:String?,
    @SerializedName("stepper")
    val stepper:Int,
    @SerializedName("stepper_value")
    val stepper_value:Int,
    @SerializedName("tiers")
    val tiers:List<CalculatorType>? = null,
    @SerializedName("tooltip_text") val tooltipText: String? = null,
    @SerializedName("default_tier_type") val defaultTierType: String? = null,
    @SerializedName("upgrade_to_premium_tier_bottom_sheet") val upgradeToPremiumTierBottomSheet: UpgradeToPremiumTierBottomSheet? = null,
):Serializable
