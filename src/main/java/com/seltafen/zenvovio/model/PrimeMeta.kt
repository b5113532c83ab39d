/*
 * Gson-mapped description of a plan: plan id and length, the from/to range, amount, discount and
 * new price, payment options, benefits, and texts for a page, a subscription card, a destination
 * link and a popup. The outer class and its three inner classes are all Serializable, so the whole
 * object graph can go through Java serialization. Nested objects come from the subscription,
 * destination, prime_popup_data and pass_theme keys, while payment_options stays a raw Gson
 * JsonArray for the caller to walk.
 */
package com.seltafen.zenvovio.model

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * passTheme reuses PrimeData.PassTheme, a type nested in another model class.
 */
class PrimeMeta(
    @SerializedName("payment_needed")
    var payment_needed: Boolean,
    @SerializedName("subscription_id")
    var subscription_id: Int,
    @SerializedName("plan_days")
    var plan_days: Int,
    @SerializedName("tags")
    var tags: String,
    @SerializedName("plan_id")
    var plan_id: Int,
    @SerializedName("to")
    var to: String,
    @SerializedName("from")
    var from: String,
    @SerializedName("amount")
    var amount: Double,
    @SerializedName("discount")
    var discount: Int,
    @SerializedName("gst")
    var gst: String?,
    @SerializedName("new_price")
    var new_price: Int,
    @SerializedName("page_title")
    var page_title: String?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("sub_title")
    var sub_title: String?,
    @SerializedName("payment_options")
    var payment_options: JsonArray,
    @SerializedName("prime_benefits")
    var prime_benefits: List<Any>?,
    @SerializedName("benefit_title")
    var benefit_title: String,
    @SerializedName("subscription")
    var subscription: Subscription?,
    @SerializedName("destination")
    var destination: Destination?,
    @SerializedName("is_festive_pass")
    var isFestivePass:Boolean?,
    @SerializedName("coupon_code")
    var couponCode:String?,
    @SerializedName("pass_theme")
    var passTheme: PrimeData.PassTheme?,
    @SerializedName("prime_popup_data")
    var prime_popup_data: PrimePopupData?
) : Serializable {
    // Declared inner, so each instance is bound to an enclosing PrimeMeta.
    inner class Subscription(
        @SerializedName("icon")
        var icon: String,
        @SerializedName("title")
        var title: String,
        @SerializedName("sub_title")
        var sub_title: String,

        ) : Serializable

    // Link text and target read from action_text and action_url; also an inner class.
    inner class Destination(
        @SerializedName("action_text")
        var action_text: String,
        @SerializedName("action_url")
        var action_url: String,

        ) : Serializable

    // Popup heading and titles, all nullable, so absent keys leave nulls.
    inner class PrimePopupData(
        @SerializedName("heading")
        var heading: String?,
        @SerializedName("prime_title")
        var prime_title: String?,
        @SerializedName("prime_subtitle")
        var prime_subtitle: String?

    ) : Serializable
}
