/*
 * Carries header title, subtitle and icons plus a partner icon, text, title and items.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * partnerTitle is filled from the JSON key text, not partnerTitle; every other field shares its
 * key's name.
 */
data class IndigoHeader(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("indigoIcon") val indigoIcon: String?,
    @field:SerializedName("zenvovioIcon") val zenvovioIcon: String?,
    @field:SerializedName("subTitle") val subTitle: String?,
    @field:SerializedName("text") val partnerTitle: String?,
    @field:SerializedName("partnerIcon") val partnerIcon: String?,
    @field:SerializedName("partnerText") val partnerText: String?,
    @field:SerializedName("items") val items: PartnerItems?
): Serializable
