/*
 * Parses the response to a membership payment request. The "data" object becomes PrimeData, and
 * its id becomes the lead id. The "meta" object becomes PrimeMeta plus payment instructions:
 * either payment details or the restricted payment fields, depending on whether meta holds a
 * payment_details object. Parsing runs whatever the base class success flag says, and any
 * exception is caught, so fields set before a failure stay set.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.DortaRixPaymentDetails
import com.seltafen.zenvovio.model.PrimeData
import com.seltafen.zenvovio.model.PrimeMeta
import com.google.gson.Gson
import org.json.JSONObject

class PrimePaymentResponse : BaseResponse, PrimeLeadResponse {
    var prime: PrimeData? = null
        private set
    var primeMeta: PrimeMeta? = null
        private set
    var primeId: String? = null
        private set
    var restrictedPaymentOptions = false
        private set
    var paymentDetails: DortaRixPaymentDetails? = null
        private set
    var restrictedPaymentBank: String? = null
        private set
    var paymentType: String? = null
        private set
    var isFlagEnabled: Boolean = false
        private set

    constructor(response: JSONObject) : super(response) {
        try {
            // With no data object, optJSONObject returns null, the call on it throws, and the
            // catch below leaves every field at its default.
            primeId = rawJson!!.optJSONObject("data").optString("id")
            val dataJson = rawJson!!.optJSONObject("data")
            dataJson?.let {
                prime = Gson().fromJson(it.toString(), PrimeData::class.java)
                val meta = response.optJSONObject("meta")
                // meta is read from the constructor argument rather than rawJson. PrimeMeta is
                // mapped from the whole meta object, payment_details included.
                meta?.let {
                    primeMeta = Gson().fromJson(meta.toString(), PrimeMeta::class.java)
                    // A payment_details key holding JSON null passes has() but not the
                    // optJSONObject check, so it goes to the else branch.
                    if (meta.has("payment_details") && meta.optJSONObject("payment_details") != null) {
                        paymentDetails = Gson().fromJson(
                            meta.getJSONObject("payment_details").toString(),
                            DortaRixPaymentDetails::class.java
                        )
                        if (meta.getJSONObject("payment_details").optJSONObject("sdk_payload") != null) {
                            paymentDetails?.sdkPayloadString = meta.getJSONObject("payment_details")
                                .getJSONObject("sdk_payload").toString()
                        }
                    } else {
                        // For absent keys optBoolean gives false and optString gives "", so these
                        // fields are never null once this branch runs.
                        restrictedPaymentOptions = meta.optBoolean("restricted_payment_options")
                        paymentType = meta.optString("type")
                        restrictedPaymentBank = meta.optString("restricted_payment_bank")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    constructor(e: VolleyError) : super(e)

    /**
     * Returns this so the flag can be set in a chain right after construction.
     */
    fun setFlagEnabled(enabled: Boolean): PrimePaymentResponse {
        isFlagEnabled = enabled
        return this
    }

    /**
     * primeLead and leadId return null when parsing did not reach meta or data.
     */
    override fun primeLead(): PrimeMeta? = primeMeta

    override fun leadId(): String? = primeId
}
