/*
 * Title and label pair that TierInfo uses for both its base and premium tiers.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TierDetail(
    @SerializedName("title")
    val title: String?,
    @SerializedName("label")
    val label: String?
) : Serializable
