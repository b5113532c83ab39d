/*
 * Fetches prime destination data for the saved prime region over HTTP GET and publishes it as a
 * PrimeUserResponse in one LiveData. fetchPrimeDestination returns the LiveData before the reply
 * comes, and onResponse or onErrorResponse fills it in later.
 */
package com.seltafen.zenvovio.prime.apiTasks

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.prime.response.PrimeUserResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class PrimeUserTask: Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * One instance per task, shared by every fetch and both callbacks.
     */
    private val liveData by lazy {
        createLiveData()
    }

    private fun createLiveData() = MutableLiveData<PrimeUserResponse?>()

    fun fetchPrimeDestination(queryString: String?): MutableLiveData<PrimeUserResponse?> {
        var url = EDUrl.forPrimeDestination(4.4, SharedPref.getPrimeRegion())
        // Adds the query with '&' if the URL has a '?' already, else with '?', so "d?r=1" plus
        // "p=2" gives "d?r=1&p=2".
        queryString?.let {
            url = url.plus((if (url.contains("?")) '&' else '?')).plus(it)
        }
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(PrimeUserTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(PrimeUserTask::class.java.simpleName, "PrimeResponse : $response")
        // A null body stores null here.
        liveData.value = response?.let { PrimeUserResponse(it) }
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(PrimeUserTask::class.java.simpleName, "Error : " + error?.message)
        // Skipped for a null error, which leaves the old value visible.
        error?.let {
            liveData.value = PrimeUserResponse(it)
        }
    }
}
