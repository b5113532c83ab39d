/*
 * Carries one section entry's text, optional icon and image, a call to action and a detail bottom
 * sheet, read from JSON by Gson.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only title and sectionText must be passed by Kotlin callers; every other field defaults to null.
 */
data class SectionItem(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String?,
    @SerializedName("section_text")
    val sectionText: String?,
    @SerializedName("condition")
    val condition: String? = null,
    @SerializedName("moneyback_guarantee")
    val moneyBackGuarantee: Boolean? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("cta_action")
    val ctaAction: CtaAction? = null,
    @SerializedName("detail_bottomsheet")
    val detailBottomSheet: DetailBottomSheet? = null,
) : Serializable
