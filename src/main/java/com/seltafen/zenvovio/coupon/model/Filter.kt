/*
 * Describes one filter option read by Gson, with a sub-filter list that defaults to empty;
 * isSelected is its only mutable field and, like originalPosition, has no SerializedName key.
 */
package com.seltafen.zenvovio.coupon.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Filter(
    @SerializedName("name")
    val name: String,
    @SerializedName("pg_filter_logo")
    val pgFilterLogo: String,
    @SerializedName("bank_code")
    val bankCode: String,
    @SerializedName("sub_filter")
    val subFilter: List<SubFilter> = emptyList(),
    var isSelected: Boolean = false,
    val originalPosition: Int
) : Serializable
