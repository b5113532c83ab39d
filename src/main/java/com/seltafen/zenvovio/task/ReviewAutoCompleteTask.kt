/*
 * Issues a GET for autocomplete answers and exposes the result, a StringListResponse from either
 * the reply or the error, through a live data.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.StringListResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

/**
 * Fetches answer suggestions for a review question; the query ("&restaurant_code=..&like=..") is
 * appended to the autocomplete URL as given.
 */
class ReviewAutoCompleteTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var liveData = MutableLiveData<StringListResponse>()

    fun fetchSuggestions(queryParams: String): MutableLiveData<StringListResponse> {
        // Replaced on each call; since the callbacks read the field when they fire, a reply to an
        // older query that arrives after a newer call is delivered to the newer live data.
        liveData = MutableLiveData()
        val url = EDUrl.reviewAutocompleteUrl(queryParams)
        AppLog.logInfo(ReviewAutoCompleteTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(FormEncodedRequest(Request.Method.GET, url, this, this))
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        // setValue must run on the main thread, which is where Volley's default delivery calls
        // listeners.
        liveData.value = StringListResponse(response)
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(ReviewAutoCompleteTask::class.java.simpleName, error?.localizedMessage)
        liveData.value = StringListResponse(error)
    }
}
