/*
 * Pairs a display title with a membership number string, and Gson leaves absent keys null.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MembershipNo(
    @SerializedName("title")
    val title: String?,
    @SerializedName("membershipNo")
    val membershipNo: String?
) : Serializable
