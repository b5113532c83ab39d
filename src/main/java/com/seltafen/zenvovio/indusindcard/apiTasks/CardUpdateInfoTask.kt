/*
 * Requests card update info with a Volley GET and reports it through one lazily created LiveData.
 * loadCardUpdateInfo queues the request with this task as both listeners and returns the LiveData
 * before any reply arrives. The reply later comes as an UpdateInfoResponse wrapping either the
 * JSON body or the error.
 */
package com.seltafen.zenvovio.indusindcard.apiTasks

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.UpdateInfoResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class CardUpdateInfoTask : Response.Listener<JSONObject>,
    Response.ErrorListener {

    /**
     * Shared by all loads on this instance, so a second load posts to the same observers.
     */
    private val liveData by lazy {
        MutableLiveData<UpdateInfoResponse?>()
    }

    fun loadCardUpdateInfo(): MutableLiveData<UpdateInfoResponse?> {
        val url = EDUrl.forCardUpdateInfo(4.2)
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
        AppLog.logInfo(CardUpdateInfoTask::class.java.simpleName, "Response : $response")
        // A null body posts null rather than an empty response.
        liveData.setValue(
            if (response != null) UpdateInfoResponse(response) else null
        )
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(CardUpdateInfoTask::class.java.simpleName, "Error : ${error?.message}")
        error?.let {
            liveData.setValue(UpdateInfoResponse(error))
        }
    }
}
