/*
 * Fetches prime data for the current city with a GET request and publishes it through a
 * MutableLiveData created lazily on first access. fetchPrime builds the URL from a fixed numeric
 * argument and the city code read from SharedPref. It then queues the request and returns the live
 * data, into which both callbacks post.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PrimeResponseParser
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class MyPrimeTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private val primeLiveData: MutableLiveData<PrimeResponseParser> by lazy { MutableLiveData() }

    fun fetchPrime() : MutableLiveData<PrimeResponseParser> {

        val url = EDUrl.forPrimeDestination(4.2, SharedPref.getCityCode())
        AppLog.logInfo(MyPrimeTask::class.java.simpleName, url)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getRequestQueue().add(request)
        return primeLiveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(MyPrimeTask::class.java.simpleName, "Response : $response")
        // postValue can be called from any thread, and if several values are posted before the
        // main thread runs, observers see only the last one.
        primeLiveData.postValue(PrimeResponseParser(response))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(MyPrimeTask::class.java.simpleName, "Error : ${error?.message}")
        // A null error is only logged, and observers receive nothing in that case.
        if (error != null) {
            primeLiveData.postValue(PrimeResponseParser(error))
        }
    }
}
