/*
 * Groups a card's tier data for Gson, with each part read from its own JSON key and left null when
 * absent.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson builds tooltipSteps as an ArrayList, its default for a List-typed field.
 */
data class CardTierDetails(
    @SerializedName("available_discount_info")
    val availableDiscountInfo: AvailableDiscountInfo?,
    @SerializedName("tier_info")
    val tierInfo: TierInfo?,
    @SerializedName("tooltip_steps")
    val tooltipSteps: MutableList<ToolTipData>?,
    @SerializedName("upgrade_to_premium_tier_bottom_sheet")
    val upgradeToPremiumTierBottomSheet: UpgradeToPremiumTierBottomSheet?,
): Serializable
