/*
 * Carries a payment record that Gson fills from the JSON keys named in each @SerializedName, plus
 * a nested pair of expiry and web links. The sdk_payload field is read through
 * RawJsonToStringAdapter, and both payload strings are var so they can be reassigned after
 * parsing.
 */
package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.util.RawJsonToStringAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DortaRixPaymentDetails(
    @SerializedName("id") val id: String?,
    @SerializedName("order_id") val order_id: String?,
    @SerializedName("payment_links") val payment_links: PaymentLinks?,
    @SerializedName("sdkPayloadString") var sdkPayloadString: String?,
    @SerializedName("status") val status: String?,
    @JsonAdapter(RawJsonToStringAdapter::class)
    @SerializedName("sdk_payload") var sdk_payload: String?
) : Serializable {
    data class PaymentLinks(
        @SerializedName("expiry") val expiry: String?,
        @SerializedName("web") val web: String?
    ) : Serializable
}
