/*
 * Loads spin wheel landing data with a POST and exposes the result as LiveData. loadSpinWheel()
 * creates the LiveData on first use, enqueues the request and returns it. The callbacks wrap the
 * reply or the error in a SpinWheelLandingResponse and set it. Repeated calls on one instance
 * share the same LiveData, so observers see the latest result from any of them.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.SpinWheelLandingResponse
import com.seltafen.zenvovio.util.AppLog

import org.json.JSONObject

/**
 * Loads the spin wheel landing data from the backend service
 *
 */
class SpinWheelLandingTask : Response.ErrorListener,
    Response.Listener<JSONObject> {

    /**
     * Created lazily; the callbacks use safe calls, so a callback that runs before any
     * loadSpinWheel call sets nothing.
     */
    private var liveData: MutableLiveData<SpinWheelLandingResponse?>? = null

    fun loadSpinWheel(): MutableLiveData<SpinWheelLandingResponse?> {
        if (liveData == null) {
            liveData = MutableLiveData()
        }
        val url = EDUrl.eplSpinUrl()
        AppLog.logInfo(SpinWheelLandingTask::class.java.simpleName, url)
        // Uses the POST method although no parameters are passed here.
        val request = FormEncodedRequest(Request.Method.POST, url, this, this)
        Network.getApiRequestQueue().add(request)
        return liveData as MutableLiveData<SpinWheelLandingResponse?>
    }

    override fun onErrorResponse(error: VolleyError?) {
        val tag = SpinWheelLandingTask::class.java.simpleName
        AppLog.logDebug(tag, error?.localizedMessage)
        // A null error is passed through to the response object as is.
        liveData?.value = SpinWheelLandingResponse(error, 0L)
    }

    override fun onResponse(response: JSONObject?) {
        // With a null response, toString() logs the text "null" rather than throwing.
        AppLog.logInfo(SpinWheelLandingTask::class.java.simpleName, response.toString())
        liveData?.value = SpinWheelLandingResponse(response, 0L)
    }
}
