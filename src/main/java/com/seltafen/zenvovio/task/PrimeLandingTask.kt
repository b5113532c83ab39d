/*
 * Loads a paged prime landing response with a form POST and writes the result into a
 * caller-supplied MutableLiveData. loadLanding remembers that LiveData and chooses the URL, and
 * the callbacks wrap the reply or error in a PagedResponse for it.
 */
package com.seltafen.zenvovio.task

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PagedResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class PrimeLandingTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var resultObserver: MutableLiveData<PagedResponse>? = null

    fun loadLanding(
        url: String?,
        query: String?,
        mParams: LinkedHashMap<String, String>,
        observer: MutableLiveData<PagedResponse>,
    ) {
        // Replaced on every call, so replies are written to the most recently given observer, even
        // for an earlier request.
        resultObserver = observer
        var urlToFetch = url
        // An explicit URL is used as given; only an empty one falls back to the city landing URL,
        // with query set as its encoded query string when query is not empty.
        if (StringUtils.isEmpty(urlToFetch)) {
            val legacyUrl = EDUrl.primeLandingLegacyUrl(SharedPref.getCityCode())
            urlToFetch =
                if (!StringUtils.isEmpty(query)) Uri.parse(legacyUrl).buildUpon()
                    .encodedQuery(query).build().toString() else legacyUrl
        }

        AppLog.logInfo(PrimeLandingTask::class.java.simpleName, urlToFetch)

        val request = FormPostRequest(urlToFetch, mParams, this, this)
        Network.getApiRequestQueue().add(request)
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(PrimeLandingTask::class.java.simpleName, "Response : $response")
        resultObserver?.value = PagedResponse(response, 0L)
    }

    override fun onErrorResponse(e: VolleyError?) {
        AppLog.logDebug(PrimeLandingTask::class.java.simpleName, "Error : ${e?.message}")
        // A null error is only logged and leaves the observer unchanged.
        if(e != null) {
            resultObserver?.value = PagedResponse(e, 0L)
        }
    }
}
