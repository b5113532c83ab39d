/*
 * Posts card data, an optional offer key and optional lead ids as a form to the card-offer
 * validation URL through the shared Volley queue, and wraps the JSON reply in a CardOfferResponse.
 * Both entry points build their form with buildRequestParams. The async path returns a
 * MutableLiveData that the listener callbacks later fill with either the parsed reply or the
 * error. The sync path blocks on a RequestFuture and returns null if the wait is interrupted or
 * fails.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.RequestFuture
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.response.CardOfferResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.google.gson.Gson
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutionException

class ValidateCardOfferTask : Response.Listener<JSONObject>, Response.ErrorListener {


    /**
     * Replaced on every fetchCardOfferAsync call, and the callbacks post to whichever instance is
     * current when a reply arrives, so a second async call takes over the target of a reply still
     * pending from the first.
     */
    private var resultLiveData: MutableLiveData<CardOfferResponse>? = null


    private fun buildRequestParams(
        cardData: ArrayList<Any>,
        offerKey: String?,
        qsrLeadId: String?,
        leadId: String?,
        payeazyLeadId: String?,
        subscriptionLeadId: String?,
        newCard: Boolean
    ): MutableMap<String, String> {
        val map: MutableMap<String, String> = HashMap()

        // The card list is serialised to JSON with Gson, passed through Utils.encrypt, and the
        // result is sent under "cards".
        val dataString =
            Utils.encrypt(Gson().toJson(cardData), "CARD_ENCRYPTION_KEY_PLACEHOLDER")
        map["cards"] = dataString

        // offer_key is sent only when non-empty, while each lead id below is sent whenever it is
        // non-null, even if it is an empty string.
        if (StringUtils.isNonEmpty(offerKey))
            map["offer_key"] = offerKey!!

        qsrLeadId?.let { map["qsr_lead_id"] = it }
        leadId?.let { map["lead_id"] = it }
        payeazyLeadId?.let { map["payeazy_lead_id"] = it }
        subscriptionLeadId?.let { map["subscription_lead_id"] = it }

        // The async caller passes true and the sync caller false, so the server receives "1" or
        // "0" depending on which entry point made the request.
        map["new_card"] = if (newCard) "1" else "0"

        return map
    }

    fun fetchCardOfferAsync(
        cardData: ArrayList<Any>,
        offerKey: String?,
        qsrLeadId: String?,
        leadId: String?,
        payeazyLeadId: String?,
        subscriptionLeadId: String?
    ): MutableLiveData<CardOfferResponse> {
        // Each call gets its own LiveData before the request is queued, and this object is
        // registered as both the success and the error listener.
        resultLiveData = MutableLiveData()
        val url = EDUrl.getValidateCardOfferUrl()

        AppLog.logDebug(ValidateCardOfferTask::class.java.simpleName, url)

        val request = FormPostRequest(
            Request.Method.POST,
            url,
            buildRequestParams(cardData, offerKey, qsrLeadId, leadId, payeazyLeadId,subscriptionLeadId, true),
            this,
            this
        )
        Network.getRequestQueue().add(request)

        return resultLiveData as MutableLiveData<CardOfferResponse>
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logDebug(ValidateCardOfferTask::class.java.simpleName, response.toString())
        resultLiveData?.postValue(CardOfferResponse(response))
    }

    /**
     * Method to validate card offer.
     */
    fun validateCardOfferSync(
        cardData: ArrayList<Any>,
        couponCode: String,
        qsrLeadId: String?,
        leadId: String?,
        payeazyLeadId: String?,
        subscriptionLeadId: String?
    ): CardOfferResponse? {
        val url = EDUrl.getValidateCardOfferUrl()
        AppLog.logDebug(ValidateCardOfferTask::class.java.simpleName, url)
        val future = RequestFuture.newFuture<JSONObject>()
        val request = FormPostRequest(
            Request.Method.POST,
            url,
            buildRequestParams(cardData, couponCode, qsrLeadId, leadId, payeazyLeadId, subscriptionLeadId, false),
            future,
            future
        )
        Network.getRequestQueue().add(request)
        try {
            // Blocks the calling thread with no timeout until Volley completes the future through
            // its listener.
            val response = future.get() as JSONObject
            return CardOfferResponse(response)
        } catch (e: InterruptedException) {
            // Volley failures reach the future's waiter wrapped in ExecutionException; both caught
            // cases are logged and fall through to return null.
            AppLog.logError(ValidateCardOfferTask::class.java.simpleName, e.message, null)
        } catch (e: ExecutionException) {
            AppLog.logError(ValidateCardOfferTask::class.java.simpleName, e.message, null)
        }
        return null
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logError(ValidateCardOfferTask::class.java.simpleName, error!!.localizedMessage, null)
        // The error is wrapped in the same response type, so observers get one CardOfferResponse
        // for either outcome.
        resultLiveData?.postValue(CardOfferResponse(error))
    }

}
