/*
 * One benefit item whose six nullable strings Gson fills from icon, image, title, subtitle,
 * condition and section_text.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing keys leave fields null.
 */
data class PrimeUserSectionItem(
    @SerializedName("icon") val icon: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("condition") val condition: String?,
    @SerializedName("section_text") val sectionText: String?
) : Serializable
