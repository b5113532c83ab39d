/*
 * Requests card landing data with a Volley GET and reports it through one lazily created LiveData.
 * loadCardLanding queues the request with this task as both listeners and returns the LiveData
 * before any reply, so callers must observe it. The reply arrives later as a CardDetailsResponse
 * built from either the body or the error.
 */
package com.seltafen.zenvovio.indusindcard.apiTasks

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.CardDetailsResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class CardLandingTask : Response.Listener<JSONObject>,
    Response.ErrorListener {

    /**
     * Every load on one instance reuses this LiveData, so its observers see each later reply.
     */
    private val liveData by lazy {
        MutableLiveData<CardDetailsResponse?>()
    }

    fun loadCardLanding(currentCvApp: String?): MutableLiveData<CardDetailsResponse?> {
        val url = EDUrl.forNewCardLanding(4.3, currentCvApp)
        val request = FormEncodedRequest(
            Request.Method.GET,
            url,
            this,
            this
        )
        AppLog.logInfo(CardLandingTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(CardLandingTask::class.java.simpleName, "Response : $response")
        liveData.setValue(
            if (response != null) CardDetailsResponse(response) else null
        )
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(CardLandingTask::class.java.simpleName, "Error : ${error?.message}")
        // A null error sets nothing, so observers get no update in that case.
        error?.let {
            liveData.setValue(CardDetailsResponse(error))
        }
    }
}
