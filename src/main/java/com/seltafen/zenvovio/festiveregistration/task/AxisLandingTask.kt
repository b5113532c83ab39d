/*
 * Fetches the Axis festive landing data with a GET and reports it through one LiveData per task.
 * fetchLanding queues the request and returns the LiveData at once; the Volley callbacks later
 * wrap the success JSON or the error in an AxisFestiveResponse and set it there.
 */
package com.seltafen.zenvovio.festiveregistration.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.festiveregistration.response.AxisFestiveResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class AxisLandingTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Created on first use and shared by every fetchLanding call, so repeated fetches deliver to
     * the same observers.
     */
    private val liveData by lazy { MutableLiveData<AxisFestiveResponse>() }

    fun fetchLanding(): MutableLiveData<AxisFestiveResponse> {
        val url: String = EDUrl.axisFestiveLanding(4.1)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(AxisLandingTask::class.java.simpleName,url)
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(AxisLandingTask::class.java.simpleName,"Response : $response")
        liveData.setValue(AxisFestiveResponse(response))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(AxisLandingTask::class.java.simpleName,"Error : ${error?.message}")
        // A null error sets no value, so observers receive nothing.
        error?.let { liveData.setValue(AxisFestiveResponse(it)) }
    }

}
