/*
 * Sends a POST request for one id and type, and delivers the parsed result through a
 * MutableLiveData that the caller gets back at once. fetchSuccess queues the request and returns
 * the LiveData before any reply arrives. Volley later calls onResponse or onErrorResponse on this
 * same object. Each callback wraps the JSON or the error in an IndigoBlueChipsSuccessResponse and
 * passes it to liveData.m.
 */
package com.seltafen.zenvovio.indigobluechips.apiTasks

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.indigobluechips.response.IndigoBlueChipsSuccessResponse
import com.seltafen.zenvovio.network.ApiRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class IndigoBlueChipsSuccessTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Lazy, so one LiveData is created on first use and shared by every fetchSuccess call on this
     * instance and by both callbacks; overlapping calls post their replies into the same object.
     */
    private val liveData by lazy { createLiveData() }

    override fun onResponse(response: JSONObject?) {
        AppLog.logDebug(IndigoBlueChipsSuccessTask::class.java.simpleName, "Response : $response")
        // A null JSON body is passed on as null rather than as a response object, so observers
        // must handle a null value.
        liveData.m(response?.let { IndigoBlueChipsSuccessResponse(it) })
    }

    private fun createLiveData(): MutableLiveData<IndigoBlueChipsSuccessResponse> {
        return MutableLiveData()
    }

    fun fetchSuccess(
        id: String,
        type: String
    ): MutableLiveData<IndigoBlueChipsSuccessResponse> {
        val url: String = EDUrl.forIndigoBlueChipsSuccess(4.0, id, type)
        val mApiRequest = ApiRequest(Request.Method.POST, url, this, this)
        AppLog.logDebug(IndigoBlueChipsTask::class.java.simpleName, url)
        Network.getRequestQueue().add(mApiRequest)
        // The request has only been queued at this point; results appear later, so callers must
        // observe the returned LiveData.
        return liveData
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logError(
            IndigoBlueChipsSuccessTask::class.java.simpleName,
            "Error : " + error?.message
        , null)
        // A null error is only logged, and observers receive nothing for it.
        error ?: return
        liveData.m(IndigoBlueChipsSuccessResponse(error))
    }
}
