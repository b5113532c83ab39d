/*
 * Fetches the blue-chips data with a GET request and exposes the parsed IndigoBlueChipsResponse
 * through a MutableLiveData. fetch queues the request and returns the LiveData immediately. Volley
 * then calls onResponse or onErrorResponse on this instance, and each result reaches liveData.m.
 */
package com.seltafen.zenvovio.indigobluechips.apiTasks

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.indigobluechips.response.IndigoBlueChipsResponse
import com.seltafen.zenvovio.network.ApiRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class IndigoBlueChipsTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Created once on first access; repeated fetch calls return this same instance.
     */
    private val liveData by lazy { createLiveData() }
    fun fetch(): MutableLiveData<IndigoBlueChipsResponse> {
        val url = EDUrl.forIndigoBlueChips(4.0)
        val mApiRequest = ApiRequest(Request.Method.GET, url, this, this)
        AppLog.logDebug(IndigoBlueChipsTask::class.java.simpleName, url)
        Network.getRequestQueue().add(mApiRequest)
        return liveData
    }

    private fun createLiveData(): MutableLiveData<IndigoBlueChipsResponse> {
        return MutableLiveData()
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logDebug(IndigoBlueChipsTask::class.java.simpleName, "Response : $response")
        // A null body yields a null value instead of an IndigoBlueChipsResponse.
        liveData.m(response?.let { IndigoBlueChipsResponse(it) })
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logError(IndigoBlueChipsTask::class.java.simpleName, "Error : " + error?.message, null)
        // A null error ends here after logging, so nothing is posted.
        error ?: return
        liveData.m(IndigoBlueChipsResponse(error))
    }
}
