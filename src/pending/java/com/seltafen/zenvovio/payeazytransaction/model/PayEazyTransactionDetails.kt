package com.seltafen.zenvovio.payeazytransaction.model

import com.seltafen.zenvovio.model.PayEazyResponseData
import com.google.gson.Gson
import com.google.gson.annotations.c_2
import java.io.Serializable
import org.json.JSONObject

/**
 * Java serialization of this class also writes every nested object it holds, including data. Each
 * of those types must stay Serializable, or writing it fails with NotSerializableException.
 */
data class PayEazyTransactionDetails(
    @c_2("id") val id: String?,
    @c_2("paid_amount") val paid_amount: String?,
    @c_2("paid_to_restaurant") val paid_to_restaurant: String?,
    @c_2("total_amount") val total_amount: String?,
    @c_2("entered_bill_amount") val entered_bill_amount: String?,
    @c_2("wallet_amount") val wallet_amount: String?,
    @c_2("coupon_amount") val coupon_amount: String?,
    @c_2("bank_offer_amount") val bank_offer_amount: String?,
    @c_2("coupon_data") val coupon_data: ArrayList<CouponData>?,
    @c_2("restaurant_id") val restaurant_id: String?,
    @c_2("restaurant_name") val restaurant_name: String?,
    @c_2("restaurant_code") val restaurant_code: String?,
    @c_2("restaurant_location") val restaurant_location: String?,
    @c_2("booking_id") val booking_id: String?,
    @c_2("text") val text: String?,
    @c_2("currency") val currency: String?,
    @c_2("date") val date: String?,
    @c_2("action_url") val action_url: ArrayList<ActionUrl>?,
    @c_2("state") var state: String?,
    @c_2("image") val image: String?,
    @c_2("service_charge") val service_charge: String?,
    @c_2("is_transaction_complete") val is_transaction_complete: Boolean,
    @c_2("is_recheck_allowed") val is_recheck_allowed: Boolean,
    @c_2("deal_discount_amount") val deal_discount_amount: String?,
    @c_2("total_points_amount") val total_points_amount: String?,
    @c_2("charges") val charges: ArrayList<Charges>?,
    @c_2("header") var header: Header?,
    @c_2("medium") var medium: String?,
    @c_2("restaurant_address") var restaurant_address: String?,
    @c_2("support_number") var support_number: String?,
    @c_2("share_text") var share_text: String?,
    @c_2("chat_button") var chat_button: ChatButton?,
    @c_2("applied_indusindpoint_amount") val applied_indusindpoint_amount: String?,
    @c_2("applied_indusindpoints") val applied_indusindpoints: String?,
    @c_2("bottom") var bottom: Bottom?,
    @c_2("deal_discount_value") var deal_discount_value: String?,
    @c_2("bottom_sheet") var bottom_sheet: BottomSheet?,
    @c_2("customer_savings") var customer_savings: CustomerSavings?,
    @c_2("lifetime_savings") var lifetime_savings: LifeTimeSaving?,
    @c_2("prime_savings") var prime_savings: LifeTimeSaving?,
    @c_2("is_retry_payment_allowed") val is_retry_payment_allowed: Boolean,
    @c_2("is_review_allowed") val is_review_allowed: Boolean,
    @c_2("confetti_animation") val confetti_animation: String?,
    @c_2("banner") val banner: Banner?,
    @c_2("review_minimum_saving_amount") var review_minimum_saving_amount : Double,
    @c_2("review_request_timer") var review_request_timer : Int,
    @c_2("cover_charge_data") var cover_charge_data: PayEazyResponseData.DealDiscount?,
    @c_2("tip_amount") var tip_amount: Double = 0.0
) : Serializable {
    // Declared in the body, not the constructor, so it is left out of the data class's equals,
    // hashCode, toString, copy and componentN. The private setter means only extractData assigns
    // it.
    var data: PayEazyTransactionDetails? = null
        private set
    // The receiver's own constructor properties are never changed here. The result is a separate
    // instance, built from the JSON text of response, and it replaces any earlier value in data.
    // The same value is returned.
    fun extractData(response: JSONObject): PayEazyTransactionDetails? {
        this.data =
            Gson().j(response.toString(), PayEazyTransactionDetails::class.java)
        return this.data
    }



    // This type is shared by lifetime_savings and prime_savings, so a change here applies to both
    // keys.
    data class LifeTimeSaving(
        @field:c_2("title") var title: String?,
        @field:c_2("subtitle") var subtitle: String?,
        @field:c_2("total_saving") var total_saving: Double,
        @field:c_2("current_saving") var current_saving: Double,
    ) : Serializable



    data class CustomerSavings(
        @field:c_2("title") var title: String?,
        @field:c_2("amount") var amount: Double,
        @field:c_2("discounts") var discounts: Discounts?,
    ) : Serializable

    // Here amount is an Int, while CustomerSavings.amount is a Double. Values passed between the
    // two need an explicit conversion.
    data class Discounts(
        @field:c_2("title") var title: String?,
        @field:c_2("amount") var amount: Int,
        @field:c_2("restaurant_discount") var restaurant_discount: RestaurantDiscount?,
        @field:c_2("payment_discount") var payment_discount: RestaurantDiscount?,
        @field:c_2("eazypoint_saving") var eazypoint_saving: RestaurantDiscount?,
    ) : Serializable

    // This type is shared by restaurant_discount, payment_discount and eazypoint_saving in
    // Discounts, so all three keys must keep the same shape.
    data class RestaurantDiscount(
        @field:c_2("value") var value: Int,
        @field:c_2("title") var title: String?,
        @field:c_2("subtitle") var subtitle: String?,

        ) : Serializable

    data class BottomSheet(
        @field:c_2("amount") var amount: Double,
        @field:c_2("description_text") var description_text: String?,
        @field:c_2("saving_factor") var saving_factor: String?,
        @field:c_2("action_text") var action_text: String?,
        @field:c_2("visibility_timer") var visibility_timer: Int,

        ) : Serializable

    class ActionUrl : Serializable {
        @c_2("action")
        var action: String? = null

        @c_2("action_url")
        var action_url: ActionUrlLink? = null

        @c_2("button_text")
        var button_text: String? = null
    }

    class ActionUrlLink : Serializable {
        @c_2("link")
        var link: String? = null

        @c_2("text")
        var text: String? = null
    }

    data class Header(
        @field:c_2("success_text") var success_text: String? = null,
        @field:c_2("failed_text") var failed_text: String? = null,
        @field:c_2("processing_text") var processing_text: String? = null,
        @field:c_2("action_text") var action_text: String? = null,
        @field:c_2("additional_details") var additional_details: String? = null,
        @field:c_2("action_type") var action_type: String? = null,
        @field:c_2("action_url") var action_url: String? = null,
        @field:c_2("icon") var icon: String? = null,
        @field:c_2("text") var text: String? = null,
        @field:c_2("sub_text") var sub_text: String? = null,
        @field:c_2("animation") var animation: String? = null

    ) : Serializable

    class Banner : Serializable {
        @c_2("action_type")
        var action_type: String? = null

        @c_2("action_url")
        var action_url: String? = null

        @c_2("banner_image")
        var banner_image: String? = null
    }

    // title and category default to null only when this constructor is called from Kotlin code.
    // Callers that build a Charges that way need to supply only amount.
    data class Charges(
        @c_2("amount") val amount: String?,
        @c_2("title") val title: String?=null,
        @c_2("category") val category: String?=null
    ) : Serializable

    data class CouponData(
        @c_2("code") val code: String?,
        @c_2("amount") val amount: String?
    ) : Serializable

    // Unlike the other nested types, these properties carry no c_2 annotation. Renaming them
    // changes the names they are read and written under.
    data class ChatButton(
        var button_text: String? = null,
        var action: String? = null
    ) : Serializable


    data class Bottom(
        @field:c_2("image") var image: String? = null,
        @field:c_2("action_type") var action_type: String? = null,
        @field:c_2("action_url") var action_url: String? = null,
        @field:c_2("review_action_type") var review_action_type: String? = null,
        @field:c_2("review_action_url") var review_action_url: String? = null,
        @field:c_2("review_action_text") var review_action_text: String? = null,
        @field:c_2("title") var title: String? = null,
        @field:c_2("action_text") var action_text: String? = null,
        @field:c_2("ponts_text") var ponts_text: String? = null,
        @field:c_2("sub_title") var sub_title: String? = null,

        ) : Serializable
}
