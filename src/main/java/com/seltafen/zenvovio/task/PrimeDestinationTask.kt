/*
 * Fetches prime destinations for the city code held in SharedPref with a GET request, and posts
 * the parsed PrimeResponse or the error to a single MediatorLiveData owned by the task.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PrimeResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class PrimeDestinationTask : Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Created with the task and never replaced, so every fetchDestinations call returns this same
     * instance and later replies overwrite earlier ones.
     */
    private var destinations: MediatorLiveData<PrimeResponse> = MediatorLiveData<PrimeResponse>()

    fun fetchDestinations(): MediatorLiveData<PrimeResponse> {

        // The city code is read on each call, so a changed city is picked up by the next fetch.
        val legacyUrl = EDUrl.forPrimeDestination(4.1, SharedPref.getCityCode())

        val request =
            FormEncodedRequest(
                Request.Method.GET, legacyUrl, this,
                this
            )
        AppLog.logInfo(PrimeDestinationTask::class.java.simpleName, legacyUrl)
        Network.getApiRequestQueue().add(request)
        return destinations

    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(PrimeDestinationTask::class.java.simpleName, response?.toString() ?: "")
        // The body must be non-null; !! throws on a null response.
        destinations.value = PrimeResponse(response!!)
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(PrimeDestinationTask::class.java.simpleName, error.message)
        destinations.value = PrimeResponse(error)

    }

}
