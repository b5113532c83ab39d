/*
 * Fetches the chips data with a GET and publishes the parsed IndigoBluChipsResponse to a lazily
 * created MutableLiveData. fetchIndigoBluChips queues the request with this object as both
 * callbacks, and the callbacks fill the same holder that the call returned.
 */
package com.seltafen.zenvovio.indigobluchips.apiTasks

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.indigobluchips.response.IndigoBluChipsResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class IndigoBluChipsTask: Response.Listener<JSONObject>, Response.ErrorListener {
    companion object {
        private fun createLiveData() = MutableLiveData<IndigoBluChipsResponse?>()
    }

    /**
     * The holder is created on first use and shared by all later calls on this instance.
     */
    private val liveDataLazy: Lazy<MutableLiveData<IndigoBluChipsResponse?>> = lazy { createLiveData() }

    private val liveData: MutableLiveData<IndigoBluChipsResponse?> by liveDataLazy

    /**
     * Each call queues a new GET but returns the same holder, so several calls can deliver several
     * values to the same observers.
     */
    fun fetchIndigoBluChips(): MutableLiveData<IndigoBluChipsResponse?> {
        val url = EDUrl.forIndigoBlueChips(4.1)
        val request = FormEncodedRequest(
            Request.Method.GET, url, this,
            this
        )
        AppLog.logInfo(IndigoBluChipsTask::class.java.simpleName, url)
        Network.getAPIRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(IndigoBluChipsTask::class.java.simpleName, "Response : $response")
        // A null body publishes null, which observers must handle.
        liveData.value = if (response != null) IndigoBluChipsResponse(response) else null
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(IndigoBluChipsTask::class.java.simpleName, "Error : ${error?.message}")
        // A null error leaves the last value in place and notifies nobody.
        if (error != null) {
            liveData.value = IndigoBluChipsResponse(error)
        }
    }
}
