/*
 * Holds the coupon section: CouponSectionItem entries and a title, with no Action. Either field is
 * null when its key is missing.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class YourCoupons(
    @SerializedName("section_items") val sectionItems: ArrayList<CouponSectionItem>?,
    @SerializedName("title") val title: String?
) : Serializable
