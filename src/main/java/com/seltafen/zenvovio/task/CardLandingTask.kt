/*
 * Fetches card landing data with a Volley GET and delivers it through one LiveData owned by the
 * task. fetchCardLanding queues the request with the task as both listeners and returns the
 * LiveData at once. The response or error is posted to it later.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.ApiRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.CardLandingResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class CardLandingTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private val observableCardLandingData: MutableLiveData<CardLandingResponse> by lazy {
        MutableLiveData<CardLandingResponse>()
    }

    fun fetchCardLanding(status: String?): MutableLiveData<CardLandingResponse> {
        val url = EDUrl.forCardLanding(4.2, status)
        val request = ApiRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(CardLandingTask::class.java.simpleName, url)
        Network.getRequestQueue().add(request)
        return observableCardLandingData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(CardLandingTask::class.java.simpleName, "Response : $response")
        // postValue lets the Volley callback publish from any thread, and observers receive the
        // value on the main thread.
        observableCardLandingData.postValue(CardLandingResponse(response, null))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logError(CardLandingTask::class.java.simpleName, "Error : ${error?.message}", null)
        // A null error posts nothing, so observers receive no value for that request.
        error?.let { observableCardLandingData.postValue(CardLandingResponse(it)) }
    }
}
