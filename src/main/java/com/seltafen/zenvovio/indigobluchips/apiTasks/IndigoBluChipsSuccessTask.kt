/*
 * Posts a success request built from an id and a type and publishes the parsed
 * IndigoSuccessResponse to a lazily created MutableLiveData. fetchSuccess queues the request with
 * this object as both listener and error listener and returns the holder that those callbacks fill
 * later.
 */
package com.seltafen.zenvovio.indigobluchips.apiTasks

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.indigobluchips.response.IndigoSuccessResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class IndigoBluChipsSuccessTask : Response.Listener<JSONObject>, Response.ErrorListener {
    companion object {
        private fun createLiveData() = MutableLiveData<IndigoSuccessResponse?>()
    }

    /**
     * The holder is created on first access and then reused, so every fetchSuccess call on one
     * instance returns the same LiveData.
     */
    private val liveDataLazy: Lazy<MutableLiveData<IndigoSuccessResponse?>> = lazy { createLiveData() }

    private val liveData: MutableLiveData<IndigoSuccessResponse?> by liveDataLazy

    fun fetchSuccess(id: String, type: String?): MutableLiveData<IndigoSuccessResponse?> {
        val url = EDUrl.forIndigoBlueChipsSuccess(4.1, id, type)
        // The id and type reach the server only through the URL built by EDUrl; this request
        // carries no parameter map.
        val request = FormEncodedRequest(
            Request.Method.POST, url, this,
            this
        )
        AppLog.logInfo(IndigoBluChipsTask::class.java.simpleName, url)
        Network.getAPIRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(IndigoBluChipsSuccessTask::class.java.simpleName, "Response : $response")
        // A null body publishes null, replacing any earlier response.
        liveData.value = if (response != null) IndigoSuccessResponse(response) else null
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(IndigoBluChipsSuccessTask::class.java.simpleName, "Error : ${error?.message}")
        // A null error publishes nothing, so observers keep the previous value and are not
        // notified.
        if (error != null) {
            liveData.value = IndigoSuccessResponse(error)
        }
    }
}
