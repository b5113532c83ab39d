/*
 * Creates a festival-event lead by POSTing a form with the event id, and hands the outcome back as
 * a FestiveRegLeadResponse through a LiveData the task keeps. createLead must run first, because
 * it creates that LiveData, which both listener callbacks dereference.
 */
package com.seltafen.zenvovio.festiveregistration.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.festiveregistration.response.FestiveRegLeadResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class FestiveRegLeadTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var liveData: MutableLiveData<FestiveRegLeadResponse>? = null

    private fun buildParams(eventId: String ?): Map<String, String> {
        val map = HashMap<String, String>()
        // A null event id is sent as an empty string rather than omitted.
        map["event_id"] = eventId ?: ""
        return map
    }

    fun createLead(eventId: String ?): MutableLiveData<FestiveRegLeadResponse> {
        // Created once and reused, so each later createLead reports to the same LiveData.
        if (liveData == null) liveData = MutableLiveData()
        val url: String =
            EDUrl(4.1, "festival-event", "create-lead").build()
        val request = FormEncodedRequest(
            Request.Method.POST, url,
            buildParams(eventId),
            this, this
        )
        Network.getHttpClientRequestQueue().add(request)
        AppLog.logInfo(FestiveRegLeadTask::class.java.simpleName, url)
        return this.liveData!!
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(FestiveRegLeadTask::class.java.simpleName,response.toString())
        liveData!!.value = FestiveRegLeadResponse(response).setShouldRetry(false)
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logInfo(FestiveRegLeadTask::class.java.simpleName,error.toString())
        // The error response has no lead model, so observers should use only its nullable getters.
        liveData!!.value =
            FestiveRegLeadResponse(error)
    }
}
