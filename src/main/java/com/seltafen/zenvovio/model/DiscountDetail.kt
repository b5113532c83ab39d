/*
 * Holds one discount's value, title and subtitle as a Gson-mapped, serializable data record.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiscountDetail(
    @SerializedName("value") val value: Double?,
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val sub_title: String?
) : Serializable
