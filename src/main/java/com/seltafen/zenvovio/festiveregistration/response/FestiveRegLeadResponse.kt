/*
 * Wraps the create-lead reply: the JSON constructor parses the body with Gson into a lead model
 * and copies the raw meta.payment_details.sdk_payload onto it as a string, while the error
 * constructor leaves the model null. The nullable getters tolerate a missing model; the others
 * assume a successful parse.
 */
package com.seltafen.zenvovio.festiveregistration.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.festiveregistration.model.FestiveRegLeadModel
import com.seltafen.zenvovio.model.DortaRixPaymentDetails
import com.seltafen.zenvovio.response.BaseResponse
import com.google.gson.Gson
import org.json.JSONObject

class FestiveRegLeadResponse : BaseResponse {

    private var shouldRetry:Boolean = false

    private var leadModel: FestiveRegLeadModel? =
        null

    constructor(response: JSONObject) : super(response) {
        try {
            leadModel = Gson().fromJson(
                response.toString(),
                FestiveRegLeadModel::class.java
            )

            // The req label lets either check leave the outer let, so the copy is skipped when
            // payment_details is null or when sdk_payload is missing or not an object.
            leadModel?.let req@{
                it.meta?.let {
                    if (it.payment_details == null) return@req

                    val metaJson = response.getJSONObject("meta")
                    val paymentDetailsJson = metaJson.getJSONObject("payment_details")
                    if (paymentDetailsJson.optJSONObject("sdk_payload") == null) return@req
                    // Keep the raw sdk_payload JSON as a string
                    leadModel!!.meta.payment_details!!.sdkPayloadString =
                        (paymentDetailsJson.getJSONObject("sdk_payload")).toString()
                }

            }


        } catch (e: Exception) {
            // Any parse or JSON error is only printed; leadModel may stay null, or it may be set
            // without sdkPayloadString if the failure came after Gson.
            e.printStackTrace()
        }
    }

    fun getLeadModel(): FestiveRegLeadModel? {
        return leadModel
    }

    fun getPaymentDetails(): DortaRixPaymentDetails? {
        return leadModel?.meta?.payment_details
    }

    /**
     * Requires a parsed model with data and throws otherwise, for example on an error response.
     */
    fun getLeadId(): String {
        return leadModel!!.data.id.toString()
    }

    fun getRestrictedPaymentBank(): String? {
        return leadModel!!.meta.restricted_payment_bank
    }

    fun getType(): String? {
        return leadModel!!.meta.type
    }

    fun getRestrictedPaymentOptions() : Boolean
    {
        return leadModel!!.meta.restricted_payment_options
    }

    constructor(e: VolleyError?) : super(e)


    fun setShouldRetry(shouldRetry: Boolean):FestiveRegLeadResponse {
        this.shouldRetry = shouldRetry
        return this
    }



}
