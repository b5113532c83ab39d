/*
 * Holds an icon, title, subtitle, membership-number label and benefit list. Each property is
 * nullable and filled by Gson from the exact key string given in its SerializedName.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IndigoDetails(
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("membership_no_label ") val membershipLabel: String?,
    @SerializedName("benefits") val benefits: ArrayList<String>?
) : Serializable
