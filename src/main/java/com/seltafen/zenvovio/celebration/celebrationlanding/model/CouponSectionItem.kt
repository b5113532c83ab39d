/*
 * Holds one coupon entry in YourCoupons: a code and an image string, either of which may be null.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CouponSectionItem(
    @SerializedName("coupon_code") val couponCode: String?,
    @SerializedName("image") val image: String?
) : Serializable
