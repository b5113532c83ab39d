/*
 * Maps one JSON section object onto Kotlin properties through Gson's SerializedName keys, nesting
 * the indigo, eazypoint, membership and reward blocks as their own types.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key details fills rewardDetails, and every property except isIndigoSelected may be
 * null.
 */
data class MainSectionData(
    @SerializedName("title")
    val title: String?,

    // default value is true
    @SerializedName("is_indigo_selected")
    val isIndigoSelected: Boolean = true,

    @SerializedName("section_title")
    val sectionTitle: String?,

    @SerializedName("indigo_details")
    val indigoDetails: IndigoDetails?,

    @SerializedName("eazypoint_details")
    val eazyPointDetails: EazyPointDetails?,

    @SerializedName("membership_detail")
    val membershipDetail : MembershipDetail?,

    @SerializedName("details")
    val rewardDetails: RewardDetails?
) : Serializable
