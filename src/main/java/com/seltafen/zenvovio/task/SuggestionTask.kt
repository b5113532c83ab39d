/*
 * Runs an autocomplete lookup and posts the result on the event bus. suggestionType chooses one of
 * three endpoint builders, and the device location is passed to two of them. The GET is tagged
 * "suggestion" and sent on the single-thread request queue, not the API queue. Both callbacks post
 * a SuggestionListResponse carrying sourceId and searchTerm.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.SuggestionListResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject
import java.util.concurrent.Callable

class SuggestionTask(
    private val sourceId: Long?,
    private val searchTerm: String?,
    private val suggestionType: String?,
    private val cuisine: String?,
    private val locality: String?,
    private val useLocation: Boolean?
) : Callable<Void?>, Response.Listener<Any?>, Response.ErrorListener {
    override fun call(): Void? {
        // A location is sent only when it was not set manually and at least one coordinate is
        // non-zero, e.g. lat 12.9 and lng 77.6 give "12.9,77.6". Coordinates of 0.0,0.0 are
        // treated as no fix and give null.
        val location =
            if (!SharedPref.isLocationUpdatedManually() && (SharedPref.getLocationLat() != 0.0 || SharedPref.getLocationLng() != 0.0)) {
                "" + SharedPref.getLocationLat() + "," + SharedPref.getLocationLng()
            } else {
                null
            }
        // A null useLocation counts as false. Any other type, including null, gives an empty URL,
        // which is still logged and queued.
        val url = when (suggestionType) {
            "restaurant" -> EDUrl.autocompleteBookableUrl(
                SharedPref.getCityCode(),
                searchTerm
            )
            "all" -> EDUrl.autocompleteUrl(
                searchTerm,
                cuisine,
                locality,
                location,
                useLocation ?: false
            )
            "location" -> EDUrl.locationAutocompleteUrl(
                searchTerm,
                location,
                useLocation ?: false
            )
            else -> ""
        }
        AppLog.logInfo(SuggestionTask::class.java.simpleName, url)
        val request: Request<*> = FormEncodedRequest(Request.Method.GET, url, this, this)
        // The tag lets pending suggestion lookups be cancelled together through Volley's
        // cancelAll.
        request.setTag("suggestion")
        Network.getSingleThreadRequestQueue().add(request)
        return null
    }

    fun deliverResponse(response: JSONObject) {
        AppLog.logInfo(SuggestionTask::class.java.simpleName, "$response")
        // When sourceId is null, the event is null, and that null is still passed to post. The
        // error path does the same.
        val event: SuggestionListResponse? =
            sourceId?.let { SuggestionListResponse(response, it, searchTerm) }
        BusProvider.bus.post(event)
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(SuggestionTask::class.java.simpleName, error.localizedMessage)
        BusProvider.bus.post(sourceId?.let { SuggestionListResponse(error, it, searchTerm) })
    }

    override fun onResponse(response: Any?) {
        deliverResponse(response as JSONObject)
    }
}
