/*
 * Parses a payment-start reply into booking and payment fields, which the rest of the app reads
 * through the PayeazyResponse methods. The JSON constructor parses only when the base response
 * reports success. The data object supplies id, amount, restaurant type and status. The optional
 * meta object chooses between full payment details and restricted payment options. The enabled
 * flag is separate state that callers set.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.DortaRixPaymentDetails
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Suppress("JSON_FORMAT_REDUNDANT", "JSON_FORMAT_REDUNDANT_DEFAULT")
class DortaRixPaymentResponse : BaseResponse, PayeazyResponse {
    private var status: String? = null
    var bookingId: String? = null
        private set
    var amount: String? = null
        private set
    var restaurantType: String? = null
        private set
    var isPaymentNeeded = false
        private set

    var paymentDetails: DortaRixPaymentDetails? = null
        private set

    var isRestrictedPaymentOptions = false

        private set
    var paymentType: String? = null
        private set

    var restrictedPaymentBank: String? = null
        private set
    private var paymentOptions: JSONArray? = null
    var paymentOptionsJson: String? = null
        private set

    private var enabled = false

    @Suppress("TooGenericExceptionCaught")
    constructor(response: JSONObject, reqTime: Long) : super(response, reqTime) {
        // On failure every field keeps its default, null or false.
        if (!isSuccess) return
        try {
            // getJSONObject throws when data is missing, which jumps to handleException and leaves
            // every field unset.
            val data = response.getJSONObject("data")
            val metaData = response.optJSONObject("meta")
            bookingId = data.optString("id")
            amount = data.optString("amount")
            restaurantType = data.optString("payeazy_restaurant_type")
            if (metaData != null) {
                isPaymentNeeded = metaData.optBoolean("payment_needed")
                // Either payment_details is parsed or the restricted-option fields are read, never
                // both.
                if (metaData.has("payment_details") && metaData.optJSONObject("payment_details") != null) {
                    paymentDetails = Gson().fromJson(
                        metaData.getJSONObject("payment_details").toString(),
                        DortaRixPaymentDetails::class.java
                    )
                    if (metaData.getJSONObject("payment_details")
                            .optJSONObject("sdk_payload") != null
                    ) {
                        // Keeps the raw sdk_payload object as JSON text next to the details that
                        // Gson mapped.
                        paymentDetails?.sdkPayloadString =
                            metaData.getJSONObject("payment_details")
                                .getJSONObject("sdk_payload")
                                .toString()
                    }
                } else {
                    isRestrictedPaymentOptions = metaData.optBoolean("restricted_payment_options")
                    paymentType = metaData.optString("type")
                    restrictedPaymentBank = metaData.optString("restricted_payment_bank")
                    paymentOptions = metaData.optJSONArray("payment_options")
                    // Null when payment_options is absent, otherwise the array's JSON text.
                    paymentOptionsJson = paymentOptions?.toString()
                }
            } else {
                // Without meta, payment is taken as required.
                isPaymentNeeded = true
            }


            status = data.optString("status")
        } catch (jsonException: JSONException) {
            handleException(jsonException, null)
        }
    }

    constructor(error: VolleyError, reqTime: Long) : super(error, reqTime)

    /**
     * Returns the same instance so calls can be chained after construction.
     */
    fun setEnabled(enabled: Boolean): DortaRixPaymentResponse {
        this.enabled = enabled
        return this
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * optString gives an empty string for a missing id, so this is false in that case.
     */
    override fun hasPayeazyId(): Boolean = !bookingId.isNullOrEmpty()

    override fun payeazyId(): String? = bookingId

    override fun message(): String? = message
}
