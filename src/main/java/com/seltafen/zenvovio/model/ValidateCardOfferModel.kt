/*
 * Holds card-offer validation data as Gson maps it between request and response JSON. Request
 * carries the card number, name, type and token to send. The outer class carries the validation
 * result, and OfferValidResponse carries its message, error code and remaining count.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When JSON omits is_offer_valid, the Boolean still ends false, both through this default and as a
 * primitive's zero value.
 */
data class ValidateCardOfferModel(
        @SerializedName("cardnumber")
        val cardnumber: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("offer_key")
        val offer_key: String?,
        @SerializedName("is_offer_valid")
        val is_offer_valid: Boolean = false,
        @SerializedName("is_offer_valid_response")
        val is_offer_valid_response: OfferValidResponse?,
        @SerializedName("card_token")
        val card_token: String?
) : Serializable{
    /**
     * Outgoing payload; card_type and card_token may be null while cardnumber and name are
     * required.
     */
    data class Request(
            @SerializedName("cardnumber")
            val cardnumber: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("card_type")
            val card_type: String?,
            @SerializedName("card_token")
            val card_token: String?
    ) : Serializable

    /**
     * Remaining count arrives as a String, so callers must parse it before numeric use.
     */
    data class OfferValidResponse(
        @SerializedName("msg")
        val msg: String?,
        @SerializedName("error_code")
        val error_code: String?,
        @SerializedName("offer_key")
        val offer_key: String?,
        @SerializedName("offer_remaining_count")
        val offer_remaining_count: String?
    ) : Serializable
}
