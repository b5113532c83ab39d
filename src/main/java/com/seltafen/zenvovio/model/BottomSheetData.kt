/*
 * Maps a JSON bottom-sheet payload onto Kotlin objects through Gson, with each @SerializedName key
 * bound to a snake_case property. One outer class carries the fields of every sheet variant, and
 * nested classes hold the buttons, config, details and benefit rows. The outer type nests copies
 * of itself through items and cancel_booking_sheet, so a sheet can hold child sheets. Every class
 * is Serializable, so Java serialization of a sheet also walks all nested objects, including the
 * PrimeResponseData, PrimePlanModel and Booking types it references.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Several parameters have no default, so Kotlin emits no no-arg constructor and Gson builds
 * instances without running it. The defaults written here (null, 0, false) therefore never run
 * during parsing. A missing key just keeps the JVM zero value, which matches each default, so
 * days_remaining, pax and is_expired read 0, 0 and false when absent.
 */
data class BottomSheetData(
    @SerializedName("title") var title: String?,
    @SerializedName("sub_title") var sub_title: String?,
    @SerializedName("more_text") var more_text: String?,
    @SerializedName("sub_title_array") var sub_title_array: ArrayList<Detail>?,
    @SerializedName("icon") var icon: String?,
    @SerializedName("large_icon") var large_icon: String?,
    @SerializedName("extra_large_icon") var extra_large_icon: String?,
    @SerializedName("larger_icon") var larger_icon: String?,
    @SerializedName("button_icon") var button_icon: String?,
    @SerializedName("button_text") var button_text: String?,
    @SerializedName("button_color") var button_color: String?,
    @SerializedName("button_text_color") var button_text_color: String?,
    @SerializedName("button_bg_color1") var button_bg_color1: String?,
    @SerializedName("button_bg_color2") var button_bg_color2: String?,
    @SerializedName("text_color") var text_color: String?,
    @SerializedName("bg_color1") var bg_color1: String?,
    @SerializedName("bg_color2") var bg_color2: String?,
    @SerializedName("action_type") var action_type: String?,
    @SerializedName("items") var items: ArrayList<BottomSheetData>?,
    @SerializedName("type") var type: String?,
    @SerializedName("note") var note: String?,
    @SerializedName("share_text") var share_text: String?,
    @SerializedName("detail_button_text") var detail_button_text: String?,
    @SerializedName("only_prime") var only_prime: Int?,
    @SerializedName("details") var details: ArrayList<Detail>?,
    @SerializedName("faq") var faq: ArrayList<PrimeResponseData.ItemFaq>?,
    @SerializedName("benefits_list") var benefits_list: ArrayList<PrimeResponseData.BenefitItem>?,
    @SerializedName("tnc") var tnc: ArrayList<String>?,
    @SerializedName("invite_text") var invite_text: String?,
    @SerializedName("action") var action: String?,
    @SerializedName("cross_button") var cross_button: String?,
    @SerializedName("booking_id") var booking_id: String?,
    @SerializedName("negative_text_color") var negative_text_color: String?,
    @SerializedName("negative_button_text") var negative_button_text: String?,
    @SerializedName("cancel_booking_sheet") var cancel_booking_sheet: BottomSheetData?,

    @SerializedName("expiring_text") var expiring_text: String? = null,
    @SerializedName("days_remaining") var days_remaining: Int = 0,
    @SerializedName("is_expired") var is_expired: Boolean = false,
    @SerializedName("current_plan_text") var current_plan_text: String? = null,
    @SerializedName("extend_now_button") var extend_now_button: ExtendNowButton? = null,
    @SerializedName("view_plans_button") var view_plans_button: ViewPlansButton? = null,
    @SerializedName("plan_detail") var plan_detail: PrimePlanModel? = null,
    @SerializedName("meta") var meta: PrimeResponseData.MetaData? = null,
    @SerializedName("config") var config: Config? = null,

    @SerializedName("special_text") var special_text: String? = null,
    @SerializedName("heading_text") var heading_text: String? = null,
    @SerializedName("heading_subtext") var heading_subtext: String? = null,
    @SerializedName("offer_text") var offer_text: String? = null,
    @SerializedName("additional_text") var additional_text: ArrayList<Benefits>? = null,
    @SerializedName("secondary_button") var secondary_button: Button? = null,
    @SerializedName("primary_button") var primary_button: Button? = null,
    @SerializedName("tertiary_button") var tertiary_button: Button? = null,
    @SerializedName("cancel_booking_data") val cancel_booking_data: Booking.CancelBooking?,
    @SerializedName("pax") val pax: Int,
    @SerializedName("restaurant_id") val restaurant_id: String?,
    @SerializedName("restaurant_name") val restaurant_name: String?,
    @SerializedName("lottie") val lottie: String?,
    @SerializedName("success_lottie") val success_lottie: String?,
    @SerializedName("dining_date") val dining_date: String?,
    @SerializedName("action_url") val action_url: String?,
    @SerializedName("currency") val currency: String?


) : Serializable {

    // One row of additional_text. Because every parameter has a default, Kotlin also emits a
    // no-arg constructor, which Gson can use when parsing.
    data class Benefits(
        @SerializedName("icon") var icon: String? = null,
        @SerializedName("text") var text: String? = null,
    ) : Serializable

    // Shared shape for primary_button, secondary_button and tertiary_button. It has no defaults,
    // so every key missing from the JSON is left null.
    data class Button(
        @SerializedName("text") var text: String?,
        @SerializedName("sub_text") var sub_text: String?,
        @SerializedName("type") var type: String?,
        @SerializedName("link") var link: String?,
    ) : Serializable

    // Every parameter has a default, so Gson builds this through the no-arg constructor. A missing
    // freeze_time stays 0, while an explicit JSON null replaces it with null, so readers must
    // handle both.
    data class Config(
        @SerializedName("freeze_time") var freeze_time: Int? = 0,
        @SerializedName("frequency") var frequency: Frequency? = null,
    ) : Serializable

    // Both fields are primitive ints. Gson skips JSON nulls for primitives, so a missing or null
    // frequency or days reads as 0.
    data class Frequency(
        @SerializedName("frequency") var frequency: Int = 0,
        @SerializedName("days") var days: Int = 0
    ) : Serializable

    // Used both for sub_title_array and for details in the outer class, and it carries its own
    // nested details list of plain strings.
    data class Detail(
        @SerializedName("title") var title: String?,
        @SerializedName("sub_title") var sub_title: String?,
        @SerializedName("bg_color") var bg_color: String?,
        @SerializedName("title_bg_color") var title_bg_color: String?,
        @SerializedName("icon") var icon: String?,
        @SerializedName("details") var details: ArrayList<String>?
    ) : Serializable

    // Has the same three fields as ViewPlansButton but is a separate type, so an object of one
    // cannot be assigned to a property of the other.
    data class ExtendNowButton(
        @SerializedName("text") var text: String? = null,
        @SerializedName("type") var type: String? = null,
        @SerializedName("link") var link: String? = null,
    ) : Serializable

    // Bound to view_plans_button. All defaults are null, so Gson can create it through the no-arg
    // constructor and leave any absent key null.
    data class ViewPlansButton(
        @SerializedName("text") var text: String? = null,
        @SerializedName("type") var type: String? = null,
        @SerializedName("link") var link: String? = null,
    ) : Serializable

}
