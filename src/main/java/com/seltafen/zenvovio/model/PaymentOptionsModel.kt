/*
 * Holds one payment option as a flat record that Gson fills from the JSON keys named in each
 * @SerializedName, and that Java serialization can carry whole. Bank, UPI and card details share
 * this one class, so the fields for the other kinds stay at their defaults.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson can use
 * it to keep these defaults for keys missing from the JSON. A value of -1 in payuPaymentType or
 * position means none was given. Fields declared var, such as cvv and upiID, can be changed after
 * creation, while val fields keep their constructed or parsed values. As a data class, its equals,
 * hashCode and copy take every field into account, cvv included.
 */
data class PaymentOptionsModel(
    @SerializedName("payuPaymentType") var payuPaymentType: Int = -1,
    @SerializedName("imageResource") var imageResource: Int = 0,
    @SerializedName("paymentType") var paymentType: String? = null,
    @SerializedName("paymentMode") var paymentMode: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("sub_text") var sub_text: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("subtype") var subtype: String? = null,
    @SerializedName("paytmUpiType") var paytmUpiType: String? = null,
    @SerializedName("isCouponPG") var isCouponPG: Boolean = false,
    @SerializedName("bankNameShort") var bankNameShort: String? = null,
    @SerializedName("bankName") var bankName: String? = null,
    @SerializedName("bankCode") val bankCode: String? = null,
    @SerializedName("bankId") val bankId: String? = null,
    @SerializedName("pgId") val pgId: String? = null,
    @SerializedName("position") val position: Int = -1,
    @SerializedName("upiID") var upiID: String? = null,
    @SerializedName("nameOnCard") val nameOnCard: String? = null, //CARD
    @SerializedName("cardName") val cardName: String? = null, //CARD
    @SerializedName("expiryYear") val expiryYear: String? = null, //CARD
    @SerializedName("expiryMonth") val expiryMonth: String? = null, //CARD
    @SerializedName("cardType") val cardType: String? = null, //CARD
    @SerializedName("cardToken") val cardToken: String? = null, //CARD
    @SerializedName("isExpired") val isExpired: Boolean = false, //CARD
    @SerializedName("cardMode") val cardMode: String? = null, //CARD
    @SerializedName("maskedCardNumber") val maskedCardNumber: String? = null, //CARD
    @SerializedName("cardBrand") val cardBrand: String? = null, //CARD
    @SerializedName("cardBin") val cardBin: String? = null, //CARD
    @SerializedName("isDomestic") val isDomestic: String? = null, //CARD
    @SerializedName("cvv") var cvv: String? = null, //CARD
    @SerializedName("issuingBank") val issuingBank: String? = null, //CARD
    @SerializedName("duplicateCardCount") val duplicateCardCount: Int = 0,
    @SerializedName("saveCard") val saveCard: Boolean = false,
    @SerializedName("cardNumber") val cardNumber: String? = null //CARD
) : Serializable
