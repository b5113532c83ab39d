/*
 * Fetches checkout points data for a given points value with a GET request and publishes the
 * result on a MutableLiveData. fetchPoints builds the URL, queues the request and returns the
 * LiveData. Both callbacks post into that same object, so every call on one instance shares it.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.CheckoutPointsResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class CheckoutPointsTask : Response.Listener<JSONObject>, Response.ErrorListener {

    // Lazily created LiveData
    private val liveDataLazy: MutableLiveData<CheckoutPointsResponse> by lazy {
        createLiveData()
    }

    private val liveData: MutableLiveData<CheckoutPointsResponse>
        get() = liveDataLazy

    private fun createLiveData(): MutableLiveData<CheckoutPointsResponse> {
        return MutableLiveData()
    }

    fun fetchPoints(points: String?): MutableLiveData<CheckoutPointsResponse> {
        val url = EDUrl.forCheckoutPoints(4.0, points)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(CheckoutPointsTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(CheckoutPointsTask::class.java.simpleName, "Response : $response")
        liveData.postValue(CheckoutPointsResponse(response))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(CheckoutPointsTask::class.java.simpleName, "Error : ${error?.message}")
        // A null error posts nothing, so observers see no update in that case.
        error?.let {
            liveData.postValue(CheckoutPointsResponse(it))
        }
    }
}
