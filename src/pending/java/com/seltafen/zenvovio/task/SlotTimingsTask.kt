/*
 * Loads slot timings for a restaurant and publishes a DataResponse through one MutableLiveData
 * reused across calls. loadSlotTimings records the restaurant, date, party size, screen name and
 * includeUnavailable, plus a type string used as an extra query. It then calls fetchSlotTimings,
 * which builds the base URL through EDUrl, merges in the extra query and queues a GET request. A
 * loading flag is set on queueing and cleared in both callbacks, so one request is in flight at a
 * time. Calls made meanwhile return the existing LiveData, and their arguments are dropped.
 */
package com.seltafen.zenvovio.task

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.ApiJsonRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.DataResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class SlotTimingsTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var restaurantId: String? = null
    private var date: String? = null
    private var loading: Boolean = false
    private var pax: String? = null
    private var result: MutableLiveData<DataResponse>? = null
    private var extraQuery: String? = null
    private var includeUnavailable: Boolean = false
    private var fromScreen: String? = null

    fun loadSlotTimings(
        id: String?,
        date: String?,
        type: String?,
        pax: String?,
        includeUnavailable: Boolean,
        fromScreen: String
    ): MutableLiveData<DataResponse> {
        if (result == null) {
            result = MutableLiveData()
        }

        if (loading) return result!!

        restaurantId = id
        this.date = date
        this.pax = pax
        this.includeUnavailable = includeUnavailable
        // The type argument is a raw query fragment. It is appended after any base parameters of
        // the same name are removed.
        extraQuery = type
        this.fromScreen = fromScreen

        return fetchSlotTimings()
    }

    private fun fetchSlotTimings(): MutableLiveData<DataResponse> {
        if (result == null) {
            result = MutableLiveData()
        }

        if (loading) return result!!
        loading = true

        val url = EDUrl.forSlotsTimings(
            restaurantId, date, pax, fromScreen
        )

        // Parameters of the base URL that the extra query also sets are dropped before the extra query is appended
        val dummyUrl = "dummy?${extraQuery ?: ""}"
        val uri = Uri.parse(url)
        val dummy = Uri.parse(dummyUrl)

        // Example: base "t?date=d&pax=2" with type "pax=6" gives "t?date=d&pax=6". With a null
        // type, all base parameters stay and nothing is appended.
        val builder = uri.buildUpon().clearQuery()

        appendQueryParams(uri, dummy, builder)
        val finalUrl = builder.build().toString() + (extraQuery?.let { "&$it" } ?: "")

        AppLog.logDebug(this.javaClass.simpleName, finalUrl)

        val request = ApiJsonRequest(Request.Method.GET, finalUrl, this, this)
        Network.getRequestQueue().add(request)

        return result!!
    }

    /**
     * Copied values are encoded by the builder, while the extra query is later appended exactly as
     * given.
     */
    private fun appendQueryParams(
        origin: Uri,
        referenceUri: Uri?,
        destination: Uri.Builder
    ): Uri.Builder {
        val queryParamNames = origin.queryParameterNames
        queryParamNames.forEach {
            val originParam = referenceUri?.getQueryParameter(it)
            if (originParam == null) {
                destination.appendQueryParameter(it, origin.getQueryParameter(it))
            }

        }
        return destination
    }

    override fun onResponse(response: JSONObject) {
        loading = false
        AppLog.logDebug(this.javaClass.simpleName, response.toString())

        // includeUnavailable changes only on a call that passes the loading check, so the value
        // read here belongs to the request being answered.
        val dataResponse = DataResponse(response, includeUnavailable)

        result?.postValue(dataResponse)
    }

    override fun onErrorResponse(error: VolleyError) {
        loading = false
        AppLog.logError(this.javaClass.simpleName, error.localizedMessage, null)

        result?.postValue(DataResponse(error, includeUnavailable))
    }

}
