/*
 * Posts a link and the stored location to the clean-URL endpoint through the shared Volley queue,
 * then exposes the outcome as LiveData. This object is both the success and the error listener, so
 * either callback later fills the LiveData that fetchCleanUrl already returned.
 */
package com.seltafen.zenvovio.deeplink.network

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.JsonPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class CleanUrlTask : Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * One LiveData per task instance: every fetchCleanUrl call returns this same object, and the
     * latest callback overwrites its value.
     */
    private val liveData by lazy { createLiveData() }

    private fun createLiveData(): MutableLiveData<DeepLinkResponse> {
        return MutableLiveData()
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(CleanUrlTask::class.java.simpleName, "Response : $response")
        // A null body posts null, so observers must accept a null value.
        liveData.value = response?.let { DeepLinkResponse(it) }
    }

    fun fetchCleanUrl(link: String): MutableLiveData<DeepLinkResponse> {
        val url = EDUrl.forCleanUrl()
        val jsonRequest = JSONObject()
        jsonRequest.put("clean_url", link)
        jsonRequest.put("location", SharedPref.getLocation())
        val request = JsonPostRequest(url, jsonRequest, this, this)
        AppLog.logInfo(CleanUrlTask::class.java.simpleName, url)
        AppLog.logInfo(CleanUrlTask::class.java.simpleName, "Json Param: $jsonRequest")
        Network.getApiRequestQueue().add(request)
        return liveData
    }


    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(CleanUrlTask::class.java.simpleName, "Error : " + error?.message)
        // A null error leaves the current value untouched.
        error?.let {
            liveData.value = DeepLinkResponse(error)
        }

    }
}
