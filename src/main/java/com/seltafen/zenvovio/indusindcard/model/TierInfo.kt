/*
 * Pairs base and premium tier details with an unlock flag and tooltip text.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills the fields reflectively, so a missing is_premium_unlocked key leaves the flag false.
 */
data class TierInfo(
    @SerializedName("title")
    val title: String?,
    @SerializedName("is_premium_unlocked")
    val isPremiumUnlocked: Boolean,
    @SerializedName("base_tier")
    val baseTier: TierDetail?,
    @SerializedName("premium_tier")
    val premiumTier: TierDetail?,
    @SerializedName("tooltip_text")
    val tooltipText: String?
) : Serializable
