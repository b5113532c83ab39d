/*
 * Turns the server's answer to a booking payment request into fields that decide how payment goes
 * on. The JSON constructor parses only when the base class reports success: booking and restaurant
 * fields come from "data" and payment instructions from "meta". The error constructor leaves
 * everything unset. Payment details and the restricted payment fields are alternatives, filled
 * according to whether meta holds a payment_details object. As a LeadResponse the class exposes
 * the booking id as the lead id.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.DortaRixPaymentDetails
import com.seltafen.zenvovio.model.SuccessBannerModel
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BookingPaymentResponse : BaseResponse, LeadResponse {
    var isPendingFlag: Boolean = false
        private set
    var restrictedPaymentOptions = false
        private set
    var bookingId: String? = null
        private set
    var actionUrl: String? = null
        private set
    private var restaurantId: String? = null
    private var status: String? = null

    private var successBanner: SuccessBannerModel? = null
    private var shareText: String? = null
    var restaurantName: String? = null
        private set
    var paymentDetails: DortaRixPaymentDetails? = null
        private set
    var paymentType: String? = null
        private set
    var restrictedPaymentBank: String? = null
        private set
    var paymentNeeded = false
        private set
    private var paymentOptions: JSONArray? = null
    var paymentOptionsJson: String? = null
        private set


    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)

    constructor(response: JSONObject, requestTime: Long) : super(response, requestTime) {
        if (isSuccess) {
            try {
                val data = response.getJSONObject("data")
                val meta = response.optJSONObject("meta")
                // Every field, including those read from data, is filled only when meta is
                // present. With no meta the response stays successful, but bookingId and actionUrl
                // remain null.
                meta?.let {
                    bookingId = data.optString("id")
                    actionUrl = data.optString("action_url")
                    restaurantId = data.optJSONObject("restaurant").optString("id")
                    restaurantName = data.optJSONObject("restaurant").optString("name")
                    shareText = data.optString("share_text")
                    paymentNeeded = it.optBoolean("payment_needed")
                    // has() alone is not enough, because a key holding JSON null passes has()
                    // while optJSONObject returns null, so that case goes to the else branch.
                    if (it.has("payment_details") && it.optJSONObject("payment_details") != null) {
                        paymentDetails = Gson().fromJson(
                            it.getJSONObject("payment_details").toString(),
                            DortaRixPaymentDetails::class.java
                        )
                        // Besides the Gson mapping above, the sdk_payload object is also kept as
                        // raw JSON text on the details model.
                        if (it.getJSONObject("payment_details")
                                .optJSONObject("sdk_payload") != null
                        ) {
                            paymentDetails?.sdkPayloadString =
                                it.getJSONObject("payment_details").getJSONObject("sdk_payload")
                                    .toString()
                        }
                    } else {
                        // optString gives an empty string for missing keys, so paymentType and
                        // restrictedPaymentBank become "" rather than null in this branch.
                        restrictedPaymentOptions = it.optBoolean("restricted_payment_options")
                        paymentType = it.optString("type")
                        restrictedPaymentBank = it.optString("restricted_payment_bank")
                        paymentOptions = it.optJSONArray("payment_options")
                        // This is a JSON string copy of the options array. It stays null when meta
                        // has no payment_options array or when payment_details was present.
                        paymentOptionsJson = paymentOptions?.toString()
                    }

                    val successBannerJson: JSONObject? = data.optJSONObject("success_banner")

                    if (successBannerJson != null) successBanner = Gson().fromJson(
                        successBannerJson.toString(), SuccessBannerModel::class.java
                    )
                    status = data.optString("status")
                }
            } catch (e: JSONException) {
                // A JSON error stops parsing midway, so fields set before it keep their values and
                // the rest keep their defaults.
                handleException(e, null)
            }
        }
    }

    /**
     * Returns this so the flag can be set in a chain right after construction, e.g.
     * BookingPaymentResponse(json, t).setPendingFlag(true).
     */
    fun setPendingFlag(pendingFlag: Boolean): BookingPaymentResponse {
        isPendingFlag = pendingFlag
        return this
    }

    /**
     * An empty id, as optString gives for a missing "id", counts as no lead.
     */
    override fun hasLeadId(): Boolean = !bookingId.isNullOrEmpty()

    override fun leadId(): String? = bookingId

    override fun message(): String? = message
}
