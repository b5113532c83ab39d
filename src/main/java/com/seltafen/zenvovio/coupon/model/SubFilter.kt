/*
 * Pairs a sub-filter's name with its code, both read by Gson from same-named JSON keys.
 */
package com.seltafen.zenvovio.coupon.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubFilter(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String
) : Serializable
