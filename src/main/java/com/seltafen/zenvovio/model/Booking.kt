/*
 * Holds one booking as the server sends it in JSON: restaurant, dates, guest count, state, plus
 * the data behind its buttons, cancelling, rescheduling and coupons. Gson fills each property from
 * the key in its SerializedName annotation, so the JSON keys must match the server, not the Kotlin
 * property names. The nested types are inner classes of Booking and hang off its fields. buttons
 * and shareBookingButton hold Button, cancel_booking_data holds CancelBooking with its
 * CancelReason list, and couponListing holds Coupon entries. Every type is Serializable, so a
 * whole booking can be written with Java object serialization.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most properties are nullable and must be checked before use; only id, pax, diffHours,
 * isReviewSubmitted, isPayeazy and festiveMode are non-nullable. showPax compares type and subtype
 * ignoring case, and a null value never matches. For example, type "COUPON" or subtype "Delivery"
 * hides pax, while a booking whose type and subtype are both null shows it.
 */
data class Booking(
        @SerializedName("id")
        val id: Int,
        @SerializedName("restaurant_name")
        val restaurant_name: String,
        @SerializedName("customer_name")
        val customerName: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("code")
        val code: ArrayList<String>?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("action_url")
        val action_url: String?,
        @SerializedName("pax")
        val pax: Int,
        @SerializedName("diff_hours")
        val diffHours: Int,
        @SerializedName("state")
        val state: String?,
        @SerializedName("dining_date")
        val dining_date: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("buttons")
        val buttons: ArrayList<Button>?,
        @SerializedName("notes")
        val notes: String?,
        @SerializedName("subtype")
        val subtype: String?,
        @SerializedName("restaurant_id")
        val restaurant_id: Int?,
        @SerializedName("restaurant_code")
        val restaurant_code: String?,
        @SerializedName("created_date")
        val created_date: String?,
        @SerializedName("share_text")
        val share_text: String?,
        @SerializedName("location")
        val location: String?,
        @SerializedName("lat")
        val lat: String?,
        @SerializedName("long")
        val long: String?,
        @SerializedName("restaurant_action_url")
        val restaurant_action_url: String?,
        @SerializedName("share_booking_button")
        val shareBookingButton: Button?,
        @SerializedName("deal")
        val deal: AdditionalData?,
        @SerializedName("isReviewSubmitted")
        val isReviewSubmitted: Boolean,
        @SerializedName("location_alert")
        val locationAlert: String?,
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("cancel_booking_data")
        val cancel_booking_data: CancelBooking?,
        @SerializedName("rescheduling_parameters")
        val rescheduling_parameters: BookingDetail.ReschedulingParam?,
        @SerializedName("coupon_listing")
        val couponListing: CouponListing?,
        @SerializedName("booking_created_at")
        val bookingCreatedAt: String?,
        @SerializedName("booking_time")
        val bookingTime: String?,
        @SerializedName("is_payeazy_enabled")
        val isPayeazy: Boolean,
        @SerializedName("ref_id")
        val refID: String?,
        @SerializedName("booking_charge")
        val bookingCharge: String?,
        @SerializedName("restaurant_group")
        val restaurantGroup: String?,
        @SerializedName("restaurant_subarea")
        val restaurantSubarea: String?,
        @SerializedName("restaurant_area")
        val restaurantArea: String?,
        @SerializedName("restaurant_region")
        val restaurantRegion: String?,
        @SerializedName("restaurant_city")
        val restaurant_city: String?,
        @SerializedName("festive_mode")
        val festiveMode: Boolean = false
):Serializable{

        // Pax is not shown for coupons, takeaway or delivery bookings
        fun showPax() = !type.equals("coupon", true) && !subtype.equals("takeaway", true) && !subtype.equals("delivery", true)

        // Describes one action button. button_active and button_color are its only non-nullable
        // fields, so every other field may be missing. As an inner class, each Button keeps a
        // reference to its enclosing Booking, and serializing a Button also writes that Booking.
        inner class Button(
                @SerializedName("button_action")
                val button_action: String?,
                @SerializedName("action_url")
                val action_url: String?,
                @SerializedName("action_type")
                val action_type: String?,
                @SerializedName("button_text")
                val button_text: String?,
                @SerializedName("additional_data")
                val additional_data: AdditionalData?,
                @SerializedName("button_active")
                val button_active: Boolean,
                @SerializedName("button_color")
                val button_color: String
        ):Serializable

        // These are the texts for the cancel prompt and the reasons to choose from, the cancel
        // button's text and the sheet it opens. A null cancelReasons list is not the same as an
        // empty one, so callers must check for null.
        inner class CancelBooking(
                @SerializedName("text")
                val text: String?,
                @SerializedName("subText")
                val subText: String?,
                @SerializedName("cancelReasons")
                val cancelReasons: ArrayList<CancelReason>?,
                @SerializedName("button_text")
                val button_text: String?,
                @SerializedName("bottom_sheet")
                val bottom_sheet: BottomSheetData?
        ):Serializable

        // One choice in the cancel sheet. input is its only non-nullable field. question, value,
        // text and subText may each be null independently of the others.
        inner class CancelReason(
                @SerializedName("question")
                val question: String?,
                @SerializedName("value")
                val value: String?,
                @SerializedName("text")
                val text: String?,
                @SerializedName("subtext")
                val subText: String?,
                @SerializedName("input")
                val input: Boolean
        ):Serializable

        // totalCoupons is read from its own key and is not derived from coupons, so nothing here
        // keeps the two in step. Either may be null, and totalCoupons should not be taken as the
        // list size.
        inner class CouponListing(
                @SerializedName("total_coupons")
                val totalCoupons: Int?,
                @SerializedName("coupons")
                val coupons: ArrayList<Coupon>?
        ):Serializable

        // One coupon entry, in which all seven fields are nullable. Its id is separate from
        // Booking.id, and code here is a single String, whereas Booking.code is a list of strings.
        inner class Coupon(

                @SerializedName("code")
                val code: String?,
                @SerializedName("id")
                val id: Int?,
                @SerializedName("type")
                val type: String?,
                @SerializedName("value")
                val value: Int?,
                @SerializedName("max_discount")
                val maxDiscount: Int?,
                @SerializedName("title")
                val title: String?,
                @SerializedName("logo")
                val logo: String?
        ):Serializable
}
