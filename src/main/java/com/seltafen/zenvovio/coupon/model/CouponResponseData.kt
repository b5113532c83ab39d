/*
 * Holds a parsed coupon response: a nullable coupon list, an integer upfront threshold defaulting
 * to 0, and four nullable filter lists, each read by Gson from its JSON key.
 */
package com.seltafen.zenvovio.coupon.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CouponResponseData(
    @SerializedName("data")
    val data: List<Coupon>?,
    @SerializedName("upfront_threshold")
    val upfrontThreshold: Int = 0,
    @SerializedName("filters")
    val filters: ArrayList<Filter>?,
    @SerializedName("filters_cc")
    val filtersCC: ArrayList<Filter>?,
    @SerializedName("filters_dc")
    val filtersDC: ArrayList<Filter>?,
    @SerializedName("filters_others")
    val filtersOthers: ArrayList<Filter>?
) : Serializable
