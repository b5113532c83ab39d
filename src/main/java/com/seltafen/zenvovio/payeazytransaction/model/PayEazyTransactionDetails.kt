/*
 * Describes the receipt of a single PayEazy payment as Gson reads it from JSON. Each property maps
 * one JSON key through @SerializedName, and nested objects and arrays become the nested classes
 * below and ArrayLists of them. extractData turns a JSONObject into a new instance and keeps it in
 * data. Everything implements Serializable, so a parsed instance can pass through Java object
 * serialization with all of its nested parts.
 */
package com.seltafen.zenvovio.payeazytransaction.model

import com.seltafen.zenvovio.model.PayEazyResponseData
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

/**
 * Amounts are mostly typed String, and Gson reads a JSON number into a String field as its text,
 * so either form is accepted. The Boolean, Double and Int properties are not nullable. Because
 * this class has no no-argument constructor, Gson fills a missing key with the JVM default (false,
 * 0, 0.0). The tip_amount default of 0.0 ends up the same either way.
 */
data class PayEazyTransactionDetails(
    @SerializedName("id") val id: String?,
    @SerializedName("paid_amount") val paid_amount: String?,
    @SerializedName("paid_to_restaurant") val paid_to_restaurant: String?,
    @SerializedName("total_amount") val total_amount: String?,
    @SerializedName("entered_bill_amount") val entered_bill_amount: String?,
    @SerializedName("wallet_amount") val wallet_amount: String?,
    @SerializedName("coupon_amount") val coupon_amount: String?,
    @SerializedName("bank_offer_amount") val bank_offer_amount: String?,
    @SerializedName("coupon_data") val coupon_data: ArrayList<CouponData>?,
    @SerializedName("restaurant_id") val restaurant_id: String?,
    @SerializedName("restaurant_name") val restaurant_name: String?,
    @SerializedName("restaurant_code") val restaurant_code: String?,
    @SerializedName("restaurant_location") val restaurant_location: String?,
    @SerializedName("booking_id") val booking_id: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("action_url") val action_url: ArrayList<ActionUrl>?,
    @SerializedName("state") var state: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("service_charge") val service_charge: String?,
    @SerializedName("is_transaction_complete") val is_transaction_complete: Boolean,
    @SerializedName("is_recheck_allowed") val is_recheck_allowed: Boolean,
    @SerializedName("deal_discount_amount") val deal_discount_amount: String?,
    @SerializedName("total_points_amount") val total_points_amount: String?,
    @SerializedName("charges") val charges: ArrayList<Charges>?,
    @SerializedName("header") var header: Header?,
    @SerializedName("medium") var medium: String?,
    @SerializedName("restaurant_address") var restaurant_address: String?,
    @SerializedName("support_number") var support_number: String?,
    @SerializedName("share_text") var share_text: String?,
    @SerializedName("chat_button") var chat_button: ChatButton?,
    @SerializedName("applied_indusindpoint_amount") val applied_indusindpoint_amount: String?,
    @SerializedName("applied_indusindpoints") val applied_indusindpoints: String?,
    @SerializedName("bottom") var bottom: Bottom?,
    @SerializedName("deal_discount_value") var deal_discount_value: String?,
    @SerializedName("bottom_sheet") var bottom_sheet: BottomSheet?,
    @SerializedName("customer_savings") var customer_savings: CustomerSavings?,
    @SerializedName("lifetime_savings") var lifetime_savings: LifeTimeSaving?,
    @SerializedName("prime_savings") var prime_savings: LifeTimeSaving?,
    @SerializedName("is_retry_payment_allowed") val is_retry_payment_allowed: Boolean,
    @SerializedName("is_review_allowed") val is_review_allowed: Boolean,
    @SerializedName("confetti_animation") val confetti_animation: String?,
    @SerializedName("banner") val banner: Banner?,
    @SerializedName("review_minimum_saving_amount") var review_minimum_saving_amount : Double,
    @SerializedName("review_request_timer") var review_request_timer : Int,
    @SerializedName("cover_charge_data") var cover_charge_data: PayEazyResponseData.DealDiscount?,
    @SerializedName("tip_amount") var tip_amount: Double = 0.0
) : Serializable {
    // Declared in the body, so equals, hashCode, toString and copy ignore it. It carries no
    // @SerializedName, so Gson would also fill it from a JSON key named "data".
    var data: PayEazyTransactionDetails? = null
        private set
    // Serializes the JSONObject back to text and builds a fresh instance with a new Gson on each
    // call. The receiver's own properties stay unchanged, and only data is replaced. Malformed or
    // mistyped JSON makes Gson throw, and in that case data keeps its earlier value.
    fun extractData(response: JSONObject): PayEazyTransactionDetails? {
        this.data =
            Gson().fromJson(response.toString(), PayEazyTransactionDetails::class.java)
        return this.data
    }



    // Used for both lifetime_savings and prime_savings, so both JSON objects must share this
    // shape.
    data class LifeTimeSaving(
        @field:SerializedName("title") var title: String?,
        @field:SerializedName("subtitle") var subtitle: String?,
        @field:SerializedName("total_saving") var total_saving: Double,
        @field:SerializedName("current_saving") var current_saving: Double,
    ) : Serializable



    // Top of a chain: CustomerSavings holds Discounts, which holds up to three RestaurantDiscount
    // breakdowns.
    data class CustomerSavings(
        @field:SerializedName("title") var title: String?,
        @field:SerializedName("amount") var amount: Double,
        @field:SerializedName("discounts") var discounts: Discounts?,
    ) : Serializable

    // amount is an Int, so the JSON value must be a whole number for Gson to read it. A value such
    // as 12.5 fails the whole parse.
    data class Discounts(
        @field:SerializedName("title") var title: String?,
        @field:SerializedName("amount") var amount: Int,
        @field:SerializedName("restaurant_discount") var restaurant_discount: RestaurantDiscount?,
        @field:SerializedName("payment_discount") var payment_discount: RestaurantDiscount?,
        @field:SerializedName("eazypoint_saving") var eazypoint_saving: RestaurantDiscount?,
    ) : Serializable

    // Shared by restaurant_discount, payment_discount and eazypoint_saving. value is an Int, so a
    // fractional value fails the whole parse, just as it does for Discounts.amount.
    data class RestaurantDiscount(
        @field:SerializedName("value") var value: Int,
        @field:SerializedName("title") var title: String?,
        @field:SerializedName("subtitle") var subtitle: String?,

        ) : Serializable

    // The amount and visibility_timer fields are non-nullable numbers, so when their keys are
    // missing they read as 0.
    data class BottomSheet(
        @field:SerializedName("amount") var amount: Double,
        @field:SerializedName("description_text") var description_text: String?,
        @field:SerializedName("saving_factor") var saving_factor: String?,
        @field:SerializedName("action_text") var action_text: String?,
        @field:SerializedName("visibility_timer") var visibility_timer: Int,

        ) : Serializable

    // Its action_url is a nested object (ActionUrlLink) rather than the plain string used by
    // Header, Banner and Bottom.
    class ActionUrl : Serializable {
        @SerializedName("action")
        var action: String? = null

        @SerializedName("action_url")
        var action_url: ActionUrlLink? = null

        @SerializedName("button_text")
        var button_text: String? = null
    }

    // Holds the link and its label, and is reached only through ActionUrl.action_url.
    class ActionUrlLink : Serializable {
        @SerializedName("link")
        var link: String? = null

        @SerializedName("text")
        var text: String? = null
    }

    // Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can
    // then create a Header, and any key that is missing stays null.
    data class Header(
        @field:SerializedName("success_text") var success_text: String? = null,
        @field:SerializedName("failed_text") var failed_text: String? = null,
        @field:SerializedName("processing_text") var processing_text: String? = null,
        @field:SerializedName("action_text") var action_text: String? = null,
        @field:SerializedName("additional_details") var additional_details: String? = null,
        @field:SerializedName("action_type") var action_type: String? = null,
        @field:SerializedName("action_url") var action_url: String? = null,
        @field:SerializedName("icon") var icon: String? = null,
        @field:SerializedName("text") var text: String? = null,
        @field:SerializedName("sub_text") var sub_text: String? = null,
        @field:SerializedName("animation") var animation: String? = null

    ) : Serializable

    // A plain class with mutable properties. Each key that is absent from the JSON leaves its
    // property null.
    class Banner : Serializable {
        @SerializedName("action_type")
        var action_type: String? = null

        @SerializedName("action_url")
        var action_url: String? = null

        @SerializedName("banner_image")
        var banner_image: String? = null
    }

    // title and category default to null only when the class is built from Kotlin. Gson parsing
    // skips these defaults, although a missing key still gives null.
    data class Charges(
        @SerializedName("amount") val amount: String?,
        @SerializedName("title") val title: String?=null,
        @SerializedName("category") val category: String?=null
    ) : Serializable

    // Each element of the coupon_data array pairs a code with its amount, which is kept as text.
    data class CouponData(
        @SerializedName("code") val code: String?,
        @SerializedName("amount") val amount: String?
    ) : Serializable

    // Has no @SerializedName, so Gson matches the JSON keys to the property names button_text and
    // action exactly. Renaming a property breaks parsing.
    data class ChatButton(
        var button_text: String? = null,
        var action: String? = null
    ) : Serializable


    // The JSON keys are read exactly as written in the annotations, including "ponts_text".
    // Changing a key string here stops that value from being filled.
    data class Bottom(
        @field:SerializedName("image") var image: String? = null,
        @field:SerializedName("action_type") var action_type: String? = null,
        @field:SerializedName("action_url") var action_url: String? = null,
        @field:SerializedName("review_action_type") var review_action_type: String? = null,
        @field:SerializedName("review_action_url") var review_action_url: String? = null,
        @field:SerializedName("review_action_text") var review_action_text: String? = null,
        @field:SerializedName("title") var title: String? = null,
        @field:SerializedName("action_text") var action_text: String? = null,
        @field:SerializedName("ponts_text") var ponts_text: String? = null,
        @field:SerializedName("sub_title") var sub_title: String? = null,

        ) : Serializable
}
