/*
 * Fetches slot timings for a restaurant with one GET at a time and publishes a SlotTimingResponse
 * through a LiveData reused across calls. fetchSlotTimings builds the base URL with EDUrl, merges
 * in the caller's offerId query string except for any "date" key, appends promotion strings, and
 * queues the request. Volley then calls onResponse or onErrorResponse on this object. Both clear
 * the loading flag and pass in the includeUnv value saved when the request was sent.
 */
package com.seltafen.zenvovio.restaurantdetail.task

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.SlotTimingResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class SlotTimingsTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Saved when a request is sent. Because only one request is pending at a time, each response
     * is built with the flag of the call that produced it.
     */
    private var includeUnavailable: Boolean = false
    private var liveData: MutableLiveData<SlotTimingResponse?>? = null
    /**
     * Set when a request is queued and cleared in both callbacks; calls made meanwhile get the
     * existing LiveData, send nothing and drop their arguments.
     */
    private var loading: Boolean = false

    /**
     * Copies src's parameters, one first value per name, into builder, whose query was cleared. It
     * then appends toMerge's parameters except "date", so the base URL keeps its date. Example:
     * src "?date=1&pax=2" and toMerge "dummy?offer=5&date=9" give "date=1&pax=2&offer=5"; any
     * other name found in both is appended twice.
     */
    private fun mergeQueryParams(src: Uri, toMerge: Uri?, builder: Uri.Builder): Uri.Builder {
        val paramsSrc = src.queryParameterNames
        paramsSrc.forEach {
            builder.appendQueryParameter(it, src.getQueryParameter(it))
        }
        val paramsMerge = toMerge?.queryParameterNames
        paramsMerge?.apply {
            for (it in this) {
                if (it != "date")
                    builder.appendQueryParameter(it, toMerge.getQueryParameter(it))
            }
        }
        return builder
    }

    fun fetchSlotTimings(
        restaurantId: String?,
        requestDate: String?,
        offerId: String?,
        pax: String?,
        includeUnv: Boolean,
        fromScreen: String,
        clearCache: String?,
        promotions: List<String>?
    ): MutableLiveData<SlotTimingResponse?> {
        if (liveData == null) {
            liveData = MutableLiveData()
        }

        if (loading)
            return liveData!!

        this.includeUnavailable = includeUnv
        loading = true
        val url = EDUrl.forSlotsTimings(restaurantId, requestDate, pax, fromScreen, clearCache)

        val baseUri = Uri.parse(url)
        // offerId is read as a query string; the "dummy?" prefix lets Uri parse it, and a null
        // offerId adds no parameters.
        val queryUri = Uri.parse("dummy?${offerId.orEmpty()}")

        // Clearing the query keeps the base parameters from appearing twice after the merge.
        val builder = baseUri.buildUpon().clearQuery()
        val mergedUrl = mergeQueryParams(baseUri, queryUri, builder).toString()

        // Entries are joined with "&" and appended without encoding, e.g. ["p=1","q=2"] adds
        // "p=1&q=2". A null or empty list adds nothing.
        val promoStr = promotions?.joinToString("&") ?: ""
        var requestUrl = mergedUrl
        if (StringUtils.isNotEmpty(promoStr)) {
            // The separator is "&" when the URL from EDUrl already had a query, otherwise "?".
            requestUrl += if (url.contains("?")) {
                "&"
            } else {
                "?"
            }
            requestUrl += promoStr
        }

        AppLog.logInfo(SlotTimingsTask::class.java.simpleName, requestUrl)
        val task = FormEncodedRequest(Request.Method.GET, requestUrl, this, this)          //GET parameters Method.GET
        Network.getApiRequestQueue().add(task)
        return liveData!!
    }

    override fun onResponse(response: JSONObject) {
        loading = false
        AppLog.logInfo(SlotTimingsTask::class.java.simpleName, response.toString())
        // Assigning value requires the main thread.
        liveData?.value = SlotTimingResponse(response, includeUnavailable)
    }

    override fun onErrorResponse(error: VolleyError) {
        loading = false
        AppLog.logDebug(SlotTimingsTask::class.java.simpleName, error.localizedMessage)
        // Errors carry the same saved flag as successes.
        liveData?.value = SlotTimingResponse(error, includeUnavailable)
    }
}
