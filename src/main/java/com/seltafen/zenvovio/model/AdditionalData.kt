/*
 * Declares a Gson-mapped, Serializable holder for the extra deal and booking details read from a
 * JSON response. It holds headings, text, an icon, terms entries, a cancel button, share text, a
 * bottom sheet and a know-more value.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property reads the JSON key named in its annotation. cancel_booking_button and know_more
 * have non-null Kotlin types, while the rest accept null; bill_tnc, cancel_booking_button and
 * bottom_sheet are var and can be replaced after parsing.
 */
data class AdditionalData(
    @SerializedName("deal_id")
    val deal_id: Int?,

    @SerializedName("offer_heading_title")
    val offerHeadingTitle: String?,

    @SerializedName("offer_heading")
    val offerHeading: String?,

    @SerializedName("sub_heading")
    val subHeading: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("bill_tnc")
    var bill_tnc: ArrayList<Any>?,

    @SerializedName("cancel_booking_button")
    var cancel_booking_button: Booking.Button,

    @SerializedName("share_text")
    val share_text: String?,

    @SerializedName("bottom_sheet")
    var bottom_sheet: BottomSheetData?,

    @SerializedName("know_more")
    val know_more: String

):Serializable
