/*
 * Top-level payload that nests a HeaderData and a MainSectionData alongside call-to-action text
 * and a note, all nullable and filled by Gson.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isPartner reads the JSON key registered_customer, and its default of false applies only when the
 * class is built in Kotlin without that argument.
 */
data class IndigoBluChipsData(
    @SerializedName("header") val header: HeaderData?,
    @SerializedName("main_section") val mainSection: MainSectionData?,
    @SerializedName("cta_text") val ctaText: String?,
    @SerializedName("note") val note: String?,
    @SerializedName("registered_customer") val isPartner: Boolean? = false
) : Serializable
