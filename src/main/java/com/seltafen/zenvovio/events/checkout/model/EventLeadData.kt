/*
 * Holds a lead response mapped by Gson: a data block with the lead's id, reference, status, amount
 * and tickets, and a meta block with payment details and payment options. All three classes
 * implement Serializable.
 */
package com.seltafen.zenvovio.events.checkout.model

import com.seltafen.zenvovio.model.DortaRixPaymentDetails
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventLeadData(@SerializedName("data") val data: Data?,
                         @SerializedName("meta") val meta: Meta?) : Serializable {
     data class Data(@SerializedName("amount") val amount: String?,
                             @SerializedName("id") val id: Int,
                             @SerializedName("ref_id") val ref_id: String?,
                             @SerializedName("status") val status: String?,
                             @SerializedName("tickets") val tickets: List<Any>?) : Serializable

     /**
      * ref_id appears here as well as in Data, and a missing payment_needed deserializes as null
      * rather than false.
      */
     data class Meta(@SerializedName("payment_details") val payment_details: DortaRixPaymentDetails?,
                             @SerializedName("payment_needed") val payment_needed: Boolean?,
                             @SerializedName("ref_id") val ref_id: String?,
                             @SerializedName("payment_options") val payment_options: String?) : Serializable
}
