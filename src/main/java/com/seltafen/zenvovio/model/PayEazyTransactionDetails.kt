/*
 * Holds one payment transaction's details as read from a JSON response, with nested types for the
 * header, action buttons, coupons, charges, chat button and bottom section. extractData maps a
 * whole JSONObject onto a new instance through Gson and keeps it in data. getTransactionAmount
 * picks which amount string to show. Amounts stay as strings, and every nested type is also
 * Serializable, so the full object graph can go through Java serialization.
 */
package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.util.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import org.json.JSONObject

data class PayEazyTransactionDetails(
    @SerializedName("id") val id: String?,
    @SerializedName("paid_amount") val paid_amount: String?,
    @SerializedName("paid_to_restaurant") val paid_to_restaurant: String?,
    @SerializedName("total_amount") val total_amount: String?,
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
    @SerializedName("deal_discount_value") var deal_discount_value: String?
) : Serializable {

    // Here the nested action_url key holds an object with link and text. In Header and Bottom the
    // key of the same name holds a plain string.
    class ActionUrl : Serializable {
        @SerializedName("action")
        var action: String? = null

        @SerializedName("button_text")
        var button_text: String? = null

        @SerializedName("action_url")
        var action_url: ActionUrlLink? = null
    }

    class ActionUrlLink : Serializable {
        @SerializedName("link")
        var link: String? = null

        @SerializedName("text")
        var text: String? = null
    }

    data class Header(
        @SerializedName("success_text") var success_text: String? = null,
        @SerializedName("failed_text") var failed_text: String? = null,
        @SerializedName("processing_text") var processing_text: String? = null,
        @SerializedName("action_text") var action_text: String? = null,
        @SerializedName("additional_details") var additional_details: String? = null,
        @SerializedName("action_type") var action_type: String? = null,
        @SerializedName("action_url") var action_url: String? = null,
        @SerializedName("icon") var icon: String? = null,
        @SerializedName("text") var text: String? = null,
        @SerializedName("sub_text") var sub_text: String? = null
    ) : Serializable

    data class CouponData(
        @SerializedName("code") val code: String?,
        @SerializedName("amount") val amount: String?
    ) : Serializable

    // With no @SerializedName, Gson matches the JSON keys to these property names exactly as
    // written.
    data class ChatButton(
        var button_text: String? = null,
        var action: String? = null
    ) : Serializable

    data class Charges(
        @SerializedName("amount") val amount: String?,
        @SerializedName("title") val title: String? = null,
        @SerializedName("category") val category: String? = null
    ) : Serializable

    data class Bottom(
        @SerializedName("image") var image: String? = null,
        @SerializedName("action_type") var action_type: String? = null,
        @SerializedName("action_url") var action_url: String? = null,
        @SerializedName("review_action_type") var review_action_type: String? = null,
        @SerializedName("review_action_url") var review_action_url: String? = null,
        @SerializedName("review_action_text") var review_action_text: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("action_text") var action_text: String? = null,
        @SerializedName("ponts_text") var ponts_text: String? = null,
        @SerializedName("sub_title") var sub_title: String? = null,
    ) : Serializable

    // Declared in the class body, not the constructor, so equals, hashCode, toString and copy
    // ignore it. Only extractData can set it.
    var data: PayEazyTransactionDetails? = null
        private set

    // Parses the entire response, not a nested field, so the transaction keys must sit at the top
    // level of the object. The new instance goes into this receiver's data and is also returned.
    // The new instance's own data stays null.
    fun extractData(response: JSONObject): PayEazyTransactionDetails? {
        data = Gson().fromJson(
            response.toString(),
            PayEazyTransactionDetails::class.java
        )
        return data
    }

    // Prefers paid_amount, falls back to total_amount, and returns an empty string when both are
    // null or empty. For example, paid_amount "" and total_amount "250" give "250". The !!
    // operators depend on the isNullOrEmpty check having already rejected null.
    fun getTransactionAmount(): String {
        var transactionAmount: String = ""
        if (!TextUtils.isNullOrEmpty(paid_amount)) {
            transactionAmount = paid_amount!!
        } else if (!TextUtils.isNullOrEmpty(total_amount)) {
            transactionAmount = total_amount!!
        }
        return transactionAmount
    }

}
