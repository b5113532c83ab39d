/*
 * Holds one event checkout as a single record: the event, the chosen tickets and slot, coupon and
 * points state, computed amounts, currency and buyer contact fields. The event, ticket, slot and
 * auto-apply coupon fields are fixed at construction, while amounts and flags are vars that can be
 * updated in place. It supports both Java serialization and Gson JSON mapping.
 */
package com.seltafen.zenvovio.events.checkout.model

import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.events.eventDetails.model.EventDate
import com.seltafen.zenvovio.events.eventDetails.model.EventDetail
import com.seltafen.zenvovio.events.eventDetails.model.SlotData
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.model.CheckoutPointsData
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * can use to leave missing JSON keys at 0.0, false or null. Each JSON key matches its property
 * name except isConvenienceFeeApplied, which maps to "convenienceFeeApplied". As a data class,
 * equals, hashCode and copy cover every field, the vars included, and copy shares the same
 * selectedTickets map rather than cloning it.
 */
data class EventCheckoutData(
    @SerializedName("eventDetail")
    val eventDetail: EventDetail? = null,
    @SerializedName("selectedTickets")
    val selectedTickets: HashMap<Ticket, Int>? = null,
    @SerializedName("selectedSlot")
    val selectedSlot: Pair<EventDate, SlotData>? = null,
    @SerializedName("payableAmount")
    var payableAmount: Double = 0.0,
    @SerializedName("convenienceFeeApplied")
    var isConvenienceFeeApplied: Boolean = false,
    @SerializedName("dealCoupon")
    var dealCoupon: Coupon? = null,
    @SerializedName("dealCouponCode")
    var dealCouponCode: String? = null,
    @SerializedName("isCouponUsed")
    var isCouponUsed: Boolean = false,
    @SerializedName("auto_apply_coupon")
    val auto_apply_coupon: Coupon? = null,
    @SerializedName("totalTicketCount")
    var totalTicketCount: Int = 0,
    @SerializedName("totalTicketPrice")
    var totalTicketPrice: Double = 0.0,
    @SerializedName("amountForCouponCalc")
    var amountForCouponCalc: Double = 0.0,
    @SerializedName("couponPrice")
    var couponPrice: Double = 0.0,
    @SerializedName("amountForPoints")
    var amountForPoints: Double = 0.0,
    @SerializedName("convenienceFee")
    var convenienceFee: Double = 0.0,
    @SerializedName("isPointsApplied")
    var isPointsApplied: Boolean = false,
    @SerializedName("isPointsEligible")
    var isPointsEligible: Boolean = false,
    @SerializedName("currencyCode")
    var currencyCode: String? = null,
    @SerializedName("checkoutPointsData")
    var checkoutPointsData: CheckoutPointsData? = null,
    @SerializedName("userName")
    var userName: String? = null,
    @SerializedName("userPhoneNumber")
    var userPhoneNumber: String? = null,
    @SerializedName("userEmailId")
    var userEmailId: String? = null
) : Serializable
