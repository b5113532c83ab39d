/*
 * Models a registration lead response as Gson reads it, split into a data part holding the lead
 * and its display fields and a meta part holding payment settings. Each nested class is also
 * Serializable, because Java serialization of the outer object walks every field's class.
 */
package com.seltafen.zenvovio.festiveregistration.model

import com.seltafen.zenvovio.model.DortaRixPaymentDetails
import com.seltafen.zenvovio.util.RawJsonToStringAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FestiveRegLeadModel(
    @SerializedName("data")
    val data: Data,
    @SerializedName("meta")
    val meta: Meta
) : Serializable {
    /**
     * Gson maps each JSON key to the property named in its SerializedName; an absent id or
     * countdown_limit_seconds reads as 0, and other absent keys read as null.
     */
    data class Data(
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("area_name")
        val area_name: String?,
        @SerializedName("button")
        val button: Button?,
        @SerializedName("countdown_limit_seconds")
        val countdown_limit_seconds: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("issuing_bank")
        val issuing_bank: String?,
        @SerializedName("region_code")
        val region_code: String?,
        @SerializedName("restaurants")
        val restaurants: AxisFestiveModel.Restaurants?,
        @SerializedName("payment_status")
        val payment_status: String?,
        @SerializedName("registration_status")
        val registration_status: RegistrationStatus?
    ) : Serializable

    /**
     * Only payment_options is a var, so only it can be replaced after parsing; it is read through
     * RawJsonToStringAdapter. Absent Booleans read as false.
     */
    data class Meta(
        @SerializedName("payment_details")
        val payment_details: DortaRixPaymentDetails?,
        @SerializedName("payment_needed")
        val payment_needed: Boolean,
        @SerializedName("restricted_payment_options")
        val restricted_payment_options: Boolean,
        @SerializedName("type")
        val type: String?,
        @SerializedName("restricted_payment_bank")
        val restricted_payment_bank:String?,
        @JsonAdapter(RawJsonToStringAdapter::class)
        @SerializedName("payment_options")
        var payment_options: String?
    ) : Serializable

    /**
     * Every button field is nullable, so callers must handle any one of them missing.
     */
    data class Button(
        @SerializedName("action")
        val action: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("type")
        val type: String?
    ) : Serializable

    data class RegistrationStatus(
        @SerializedName("event_text")
        val event_text: String?,
        @SerializedName("event_description")
        val event_description: String?
    ) : Serializable
}
