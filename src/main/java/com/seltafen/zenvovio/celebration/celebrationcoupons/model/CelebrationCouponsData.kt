/*
 * Holds the celebration coupons payload that Gson fills from JSON using the annotated key names.
 * Each field is exposed through a read-only getter, and Serializable lets the whole object be
 * serialized.
 */
package com.seltafen.zenvovio.celebration.celebrationcoupons.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CelebrationCouponsData(
    @SerializedName("header_bg")
    private val headerBg: String?,
    @SerializedName("bg_color")
    private val bgColor: String?,
    @SerializedName("theme_color")
    private val themeColor: String?,
    @SerializedName("coupon_items")
    private val couponItems: List<CouponItem?>?
) : Serializable {

    fun getBgColor(): String? {
        return bgColor
    }

    /**
     * Both the list and its entries may be null, since the JSON may omit the array or contain null
     * elements, so callers must check both.
     */
    fun getCouponItems(): List<CouponItem?>? {
        return couponItems
    }

    fun getHeaderBg(): String? {
        return headerBg
    }

    fun getThemeColor(): String? {
        return themeColor
    }
}
