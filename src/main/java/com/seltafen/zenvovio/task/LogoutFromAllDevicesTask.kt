/*
 * Sends a POST to the device logout URL and reports the outcome through a lazily created
 * MutableLiveData. Each call queues a new request and returns the same live data instance. Success
 * and failure both arrive there as LogoutFromAllResponse objects.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.LogoutFromAllResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class LogoutFromAllDevicesTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var logoutLiveData : MutableLiveData<LogoutFromAllResponse>? = null

    fun logoutAllDevices() : MutableLiveData<LogoutFromAllResponse> {
        if(logoutLiveData == null){
            logoutLiveData = MutableLiveData()
        }

        val jsonObjectRequest = FormEncodedRequest(Request.Method.POST, EDUrl.deviceLogoutUrl(), this, this)
        // The URL is read back from the built request for logging.
        AppLog.logInfo(LogoutFromAllDevicesTask::class.java.simpleName, jsonObjectRequest.url)
        Network.getRequestQueue().add(jsonObjectRequest)
        return logoutLiveData!!
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(LogoutFromAllDevicesTask::class.java.simpleName, response.toString())
        logoutLiveData?.postValue(LogoutFromAllResponse(response))
    }

    /**
     * Errors are posted as a LogoutFromAllResponse too, so observers get a single type whichever
     * way the call ends.
     */
    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(LogoutFromAllDevicesTask::class.java.simpleName, error.localizedMessage)
        logoutLiveData?.postValue(LogoutFromAllResponse(error))
    }
}
