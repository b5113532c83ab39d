/*
 * Fetches celebration landing data with one Volley GET request and reports the result through
 * LiveData. load queues the request and returns the LiveData at once; Volley later calls
 * onResponse or onErrorResponse, and each wraps its input in a CelebrationLandingResponse set as
 * the LiveData value.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.celebration.celebrationlanding.response.CelebrationLandingResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class CelebrationLandingTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * One holder per task instance, so repeated load calls on the same task hand back the same
     * LiveData.
     */
    private var liveData = MutableLiveData<CelebrationLandingResponse>()

    fun load(): MutableLiveData<CelebrationLandingResponse> {
        val url = EDUrl.forCelebrationOption(4.0, "pass/availed", SharedPref.getCityCode())
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(CelebrationLandingTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(CelebrationLandingTask::class.java.simpleName, response.toString())
        // A null reply still sets the value, to null, so observers get null rather than an older
        // result.
        liveData.value = response?.let { CelebrationLandingResponse(it) }
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(CelebrationLandingTask::class.java.simpleName, error?.message)
        liveData.value = error?.let { CelebrationLandingResponse(it) }
    }
}
