/*
 * Submits a card application as a form POST, either with only the card and API type or with the
 * applicant's full details. Both entry points post to the same URL. They return one shared
 * LiveData whose value is a landing response tagged with the card type. Success replies go through
 * a per-request listener that captures that request's card type. Errors go through this class's
 * own error listener and carry no card type.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.CardLandingResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class ApplyForCardTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Shared by both entry points; an observer sees only the latest reply from either.
     */
    private val resultLiveData by lazy { createLiveData() }
    private var cardType = ""

    /**
     * Field names here are the form keys the server receives; pincode, pan and monthly_income
     * differ from the parameter names.
     */
    private fun buildFullParams(
        cardType: String, apiType: String,
        name: String, mobile: String, pinCode: String,
        panNumber: String, monthIncome: String, existing_ibl_card: String
    )
            : MutableMap<String, String> {
        return HashMap<String, String>().apply {
            put("card_type", cardType)
            put("api_type", apiType)
            put("name", name)
            put("mobile", mobile)
            put("pincode", pinCode)
            put("pan", panNumber)
            put("monthly_income", monthIncome)
            put("existing_ibl_card", existing_ibl_card)
        }
    }

    private fun buildCardParams(cardType: String, apiType: String): MutableMap<String, String> {
        return HashMap<String, String>().apply {
            put("card_type", cardType)
            put("api_type", apiType)
        }
    }

    private fun createLiveData(): MutableLiveData<CardLandingResponse> {
        return MutableLiveData()
    }

    /**
     * Capturing cardType in the closure ties each reply to the request that produced it, even when
     * several requests are in flight.
     */
    private fun listenerFor(cardType: String): Response.Listener<JSONObject> {
        return Response.Listener { response ->
            AppLog.logInfo(this.javaClass.simpleName, "Response : $response")
            resultLiveData.setValue(CardLandingResponse(response, cardType))
        }
    }

    fun applyCard(cardType: String, apiType: String): MutableLiveData<CardLandingResponse> {

        // Set before the request is queued. The reply is tagged with this call's card type through
        // its own listener, so a later call does not change it.
        this.cardType = cardType

        val url = EDUrl.forApplyForCard()
        // This object serves only as the error listener; success goes through listenerFor.
        val request = FormPostRequest(url, buildCardParams(cardType, apiType), listenerFor(cardType), this)
        AppLog.logInfo(this.javaClass.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return resultLiveData
    }


    fun applyCardFull(
        cardType: String,
        apiType: String,
        name: String,
        mobile: String,
        pinCode: String,
        panNumber: String,
        monthIncome: String,
        existing_ibl_card: String
    ): MutableLiveData<CardLandingResponse> {

        // Also stored in the field, as in applyCard; the reply itself is tagged through
        // listenerFor.
        this.cardType = cardType

        val url = EDUrl.forApplyForCard()
        val request = FormPostRequest(
            url, buildFullParams(
                cardType, apiType, name,
                mobile, pinCode, panNumber, monthIncome, existing_ibl_card
            ), listenerFor(cardType), this
        )
        AppLog.logInfo(this.javaClass.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return resultLiveData
    }

    /**
     * Tags the reply with the card type from the last call, not with the one captured per request.
     */
    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(this.javaClass.simpleName, "Response : $response")
        resultLiveData.setValue(CardLandingResponse(response, cardType))
    }

    override fun onErrorResponse(e: VolleyError?) {
        AppLog.logDebug(this.javaClass.simpleName, "Error : ${e?.message}")
        // The error response is built without a card type, and a null error leaves the value
        // unchanged.
        e?.let { resultLiveData.setValue(CardLandingResponse(it)) }
    }
}
