/*
 * Sends a points-redemption request for an event's chosen tickets and reports the outcome through
 * one LiveData. redeemPoints builds a JSON body and queues a POST with this object as both success
 * and error listener. It returns the shared LiveData at once. The reply later arrives in
 * onResponse or onErrorResponse, and each wraps it in an EazyPointEventResponse and posts it. The
 * same LiveData is returned on every call, so observers of an earlier call also see the results of
 * later ones.
 */
package com.seltafen.zenvovio.events.eventDetails.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.events.eventDetails.response.EazyPointEventResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.JsonPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONArray
import org.json.JSONObject

class EazyPointEventTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Created once per task and shared by all calls. It holds null until something is posted, and
     * it gets null again if a null response or null error arrives.
     */
    private val redemptionResult = MutableLiveData<EazyPointEventResponse?>()

    fun redeemPoints(
        eventId: String?,
        userName: String?,
        mobile: String?,
        selectedTickets: ArrayList<Ticket>?,
    ): MutableLiveData<EazyPointEventResponse?> {
        // Each ticket becomes an object with "id" and "qty", where qty is taken from inventory.
        // Two tickets give an array of two objects. A null list sends an empty event_tickets array
        // instead of failing.
        val data = selectedTickets?.map { ticket ->
            JSONObject().apply {
                put("id", ticket.id)
                put("qty", ticket.inventory)
            }
        } ?: emptyList<JSONObject>()

        val jsonArray = JSONArray().apply {
            data.forEach { put(it) }
        }

        val requestBody = JSONObject().apply {
            put("event_id", eventId)
            put("name", userName)
            put("mobile", mobile)
            put("event_tickets", jsonArray)
        }
        val postRequest = JsonPostRequest(
            EDUrl.backendUrl("https://api.example/4.0/event-points-redemption"),
            requestBody, this, this
        )
        AppLog.logInfo(
            EazyPointEventTask::class.java.simpleName,
            "https://api.example/4.0/event-points-redemption"
        )
        // The request runs asynchronously, so when the caller gets the LiveData it is still empty
        // or holds the previous result.
        Network.getApiRequestQueue().add(postRequest)
        return redemptionResult
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(EazyPointEventTask::class.java.simpleName, response.toString())
        // postValue works from any thread. If several values are posted before the main thread
        // handles them, observers see only the last one.
        redemptionResult.postValue(response?.let { EazyPointEventResponse(it) })
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(EazyPointEventTask::class.java.simpleName, error?.message)
        // Failures reach observers on the same LiveData as successes, as an EazyPointEventResponse
        // built from the VolleyError.
        redemptionResult.postValue(error?.let { EazyPointEventResponse(it) })
    }
}
