/*
 * Fetches partner privileges for the city code stored in SharedPref and reports them through a
 * MediatorLiveData owned by the instance. fetchPrivileges queues a GET request, and its callbacks
 * on this object then set either the parsed response or the error on that LiveData.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.CitiBankPrivilegeResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONException
import org.json.JSONObject

class CitiBankPrivilegeRequest : Response.Listener<JSONObject>, Response.ErrorListener {
    private val result = MediatorLiveData<CitiBankPrivilegeResponse>()

    companion object {
        private val TAG = CitiBankPrivilegeRequest::class.java.simpleName
    }

    fun fetchPrivileges(): MediatorLiveData<CitiBankPrivilegeResponse> {
        val url = EDUrl.citibankPartnerUrl(SharedPref.getCityCode())
        AppLog.logInfo(TAG, url)

        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)
        return result
    }

    /**
     * Called when a response is received.
     */
    override fun onResponse(response: JSONObject) {
        try {
            // setValue, unlike postValue, needs the main thread, which is where Volley's default
            // delivery runs listeners.
            result.setValue(CitiBankPrivilegeResponse(response))

        } catch (e: JSONException) {
            // If building the response throws JSONException, observers get a response wrapping a
            // new Exception with no message, so the parse detail is lost.
            result.setValue(CitiBankPrivilegeResponse(Exception()))
        }
    }

    /**
     *
     * @param error Error details
     */
    override fun onErrorResponse(error: VolleyError?) {
        result.setValue(CitiBankPrivilegeResponse(error))
    }
}
