/*
 * Carries a membership title and number, read from the JSON keys title and membership_no.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MembershipDetail(
    @SerializedName("title")
    val title: String?,

    @SerializedName("membership_no")
    val membershipNo: String?
) : Serializable
