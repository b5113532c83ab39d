/*
 * Requests prime landing data for the saved city code over HTTP GET and hands the result to
 * observers through one LiveData. fetchPrimeLanding returns that LiveData at once, and both
 * callbacks later fill it with a PrimeSubscriptionResponse, built from the JSON body or from the
 * error.
 */
package com.seltafen.zenvovio.prime.apiTasks

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.prime.response.PrimeSubscriptionResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class PrimeSubscriptionTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Kept for the task's lifetime, so repeated fetches post into the same LiveData.
     */
    private val liveData by lazy {
        createLiveData()
    }

    private fun createLiveData() = MutableLiveData<PrimeSubscriptionResponse?>()

    fun fetchPrimeLanding(queryString: String?): MutableLiveData<PrimeSubscriptionResponse?> {
        var url = EDUrl.forPrimeLanding(4.5, SharedPref.getCityCode())
        queryString?.let {
            // Appends the extra query after '&' when the URL already holds a '?', otherwise after
            // '?'.
            url = url.plus((if (url.contains("?")) '&' else '?')).plus(it)
        }
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(PrimeSubscriptionTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(PrimeSubscriptionTask::class.java.simpleName, "Response : $response")
        // A null body sets the value to null, not to an empty response.
        liveData.value = response?.let { PrimeSubscriptionResponse(it) }
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(PrimeSubscriptionTask::class.java.simpleName, "Error : " + error?.message)
        // A null error writes nothing and keeps the last value.
        error?.let {
            liveData.value = PrimeSubscriptionResponse(it)
        }
    }
}
