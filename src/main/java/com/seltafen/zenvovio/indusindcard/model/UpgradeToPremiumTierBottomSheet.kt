/*
 * Content for the premium-tier upgrade bottom sheet: title, three texts and nested spends info.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also writes the nested SpendsInfo and its SpendType list, which are both
 * Serializable.
 */
data class   UpgradeToPremiumTierBottomSheet(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("sub_text")
    val subText: String?,
    @SerializedName("info_text")
    val infoText: String?,
    @SerializedName("spends_info") val spendsInfo: SpendsInfo?
): Serializable
