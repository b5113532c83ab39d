/*
 * Holds one payment transaction whose JSON keys are mapped onto its fields by Gson's
 * SerializedName, with amounts kept as strings. It is Serializable, and its computed members turn
 * those raw strings into display text without parsing them as numbers.
 */
package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.util.StringUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field except the two Booleans is nullable, and coupon_data and charges are untyped lists.
 */
data class PayEazyTransaction(
    @SerializedName("id")
    val id: String?,
    @SerializedName("paid_amount")
    val paid_amount: String?,
    @SerializedName("total_amount")
    val total_amount: String?,
    @SerializedName("paid_to_restaurant_amount")
    val paid_to_restaurant_amount: String?,
    @SerializedName("wallet_amount")
    val wallet_amount: String?,
    @SerializedName("coupon_amount")
    val coupon_amount: String?,
    @SerializedName("bank_offer_amount")
    val bank_offer_amount: String?,
    @SerializedName("coupon_data")
    val coupon_data: ArrayList<Any>?,
    @SerializedName("restaurant_id")
    val restaurant_id: String?,
    @SerializedName("restaurant_name")
    val restaurant_name: String?,
    @SerializedName("restaurant_code")
    val restaurant_code: String?,
    @SerializedName("restaurant_location")
    val restaurant_location: String?,
    @SerializedName("booking_id")
    val booking_id: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("action_url")
    val action_url: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("card_reward")
    val card_reward: String?,
    @SerializedName("card_icon")
    val card_icon: String?,
    @SerializedName("service_charge")
    val service_charge: String?,
    @SerializedName("is_transaction_complete")
    val is_transaction_complete: Boolean,
    @SerializedName("is_recheck_allowed")
    val is_recheck_allowed:Boolean,
    @SerializedName("charges")
    val charges: ArrayList<Any>?
):Serializable {

    // Paid amount if present, else total amount, else an empty string
    val transactionAmount:String
        get(){
            // Each !! runs only after StringUtils.isEmpty has passed that same value, so with
            // paid_amount "" and total_amount "250" the result is "250".
            return if(!StringUtils.isEmpty(paid_amount)) paid_amount!!
            else if(!StringUtils.isEmpty(total_amount)) total_amount!!
            else ""
        }

    // The label has two spaces before the amount, and a null coupon_amount is concatenated as the
    // text "null".
    fun couponUsedAmount():String="Coupon Used:  "+coupon_amount

    // Built the same way as couponUsedAmount, so a null wallet_amount gives "Wallet Used:  null".
    fun walletUsedAmount():String="Wallet Used:  "+wallet_amount
}
