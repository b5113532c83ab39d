/*
 * Requests the search summary for a location code, wallet flag and optional device location, and
 * posts a SearchNewResponse, from the reply or the error, into a live data the caller supplies.
 */
package com.seltafen.zenvovio.task

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.SearchNewResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

/**
 * Loads the search screen's summary sections (EDUrl.searchSummaryUrl, v4.1/search-summary) into
 * the LiveData the caller hands over; SearchNewSummaryViewModel keeps one task and one LiveData.
 */
class SearchNewSummaryTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var liveData: MutableLiveData<SearchNewResponse>? = null

    /**
     * Returns nothing; the caller keeps and passes in its own live data, and each call replaces
     * the stored target, so replies to requests still in flight go to the live data of the latest
     * call.
     */
    fun fetchSummary(liveData: MutableLiveData<SearchNewResponse>, location: Location?, locationCode: String, acceptsEazypayWallet: Boolean) {
        this.liveData = liveData
        val url = EDUrl.searchSummaryUrl(locationCode, acceptsEazypayWallet, location)
        AppLog.logInfo(SearchNewSummaryTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(FormEncodedRequest(Request.Method.GET, url, this, this))
    }

    override fun onResponse(response: JSONObject) {
        // The timestamp is taken when the reply arrives, not when the request was sent.
        liveData?.postValue(SearchNewResponse(response, System.currentTimeMillis()))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(SearchNewSummaryTask::class.java.simpleName, error.localizedMessage)
        liveData?.postValue(SearchNewResponse(error, System.currentTimeMillis()))
    }
}
