/*
 * Builds an events-listing URL from search text, coordinates, quick filters, UTM pairs, sort,
 * screen type and an optional similar-event id. It then sends a GET request on the shared
 * single-thread Volley queue. The task is both the success listener and the error listener for its
 * own requests. onResponse and onErrorResponse write into one lazily created MutableLiveData, and
 * every fetch call returns that same object. Observers of one task instance therefore receive the
 * replies of every request made through it.
 */
package com.seltafen.zenvovio.events.listing.task

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.events.listing.response.EventListingResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject
import unnamed.QuickFilterItem
import unnamed.SortItem

class EventListingTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * There is one LiveData per task instance, created on first use. All fetch methods return this
     * object, so a second fetch reuses the same stream.
     */
    private val liveData: MutableLiveData<EventListingResponse> by lazy {
        createLiveData()
    }

    private fun createLiveData(): MutableLiveData<EventListingResponse> = MutableLiveData()

    fun fetchEvents(url: String?): MutableLiveData<EventListingResponse> {
        val request = FormEncodedRequest(
            Request.Method.GET,
            url,
            this,
            this
        ).apply {
            // Every listing request carries this same tag. This lets all of them be cancelled as a
            // group through the queue's tag-based cancel.
            tag = "events_filter"
        }
        AppLog.logInfo(EventListingTask::class.java.simpleName, url)
        Network.getSingleThreadRequestQueue().add(request)
        return liveData
    }

    fun fetchEventsWithFilters(
        searchKey: String?,
        latitude: Double,
        longitude: Double,
        sort: SortItem?,
        selectedFilters: Set<QuickFilterItem>,
        screenType: String?,
        similaritySourceEventId: String?,
        utmParams: LinkedHashMap<String, String>?
    ): MutableLiveData<EventListingResponse> {
        val baseUrl = EDUrl.backendUrl("https://events-backend-prod.zenvovio.com/users/events/listing")

        // Always include these
        var uriString = baseUrl.appendQueryParams("location", searchKey)
        // A null or empty searchKey adds no location parameter, because appendQueryParams drops
        // empty values. lat_long is always added; for example, 12.5 and 77.6 become
        // lat_long=12.5,77.6, with the comma percent-encoded by Uri.
        uriString = uriString.appendQueryParams("lat_long", "$latitude,$longitude")

        // Append selected filters
        for (filter in selectedFilters) {
            val key = filter.key
            val code = filter.code
            // Filters with a missing key or code are skipped. Several filters with the same key
            // add repeated parameters rather than one comma-joined value.
            if (!key.isNullOrEmpty() && !code.isNullOrEmpty()) {
                uriString = uriString.appendQueryParams(key, code)
            }
        }

        utmParams?.forEach { (key, value) ->
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                // A UTM "location" entry is ignored, so it can never add a second location beside
                // the one from searchKey.
                if (key != "location") {
                    uriString = uriString.appendQueryParams(key, value)

                }
            }
        }

        // Append sort
        sort?.code?.takeIf { it.isNotBlank() && !it.equals("none", ignoreCase = true) }?.let {
            // Sort is sent only when its code is not blank and is not "none" in any letter case.
            // For example, "NONE" is dropped and "price_asc" is kept.
            uriString = uriString.appendQueryParams("sort", it)
        }

        // Optionally append screen type
        val finalScreenType = screenType?.takeIf { it.isNotEmpty() }
        // An empty screenType becomes null here, so the URL is left unchanged and no screen_type
        // parameter is added.
        uriString = finalScreenType?.let { uriString.appendQueryParams("screen_type", it) }
            ?: uriString

        // Add similarity_source_event_id if present and not empty
        if (StringUtils.isNotEmpty(similaritySourceEventId)) {
            uriString = uriString.appendQueryParams("similarity_source_event_id", similaritySourceEventId)
        }

        return fetchEvents(uriString)
    }

    fun fetchEventsWithUtm(
        searchKey: String?,
        latitude: Double,
        longitude: Double,
        sort: SortItem?,
        selectedFilters: Set<QuickFilterItem>,
        screenType: String?,
        utmParams: LinkedHashMap<String, String>
    ): MutableLiveData<EventListingResponse> {
        // Passes null as the similarity id, so this path never adds similarity_source_event_id.
        return fetchEventsWithFilters(
            searchKey,
            latitude,
            longitude,
            sort,
            selectedFilters,
            screenType,
            null,
            utmParams
        )
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(EventListingTask::class.java.simpleName, "Response : $response")
        // A null JSON body sets the LiveData to null, so observers must handle a null value as
        // well as a parsed response.
        liveData.value = response?.let { EventListingResponse(it) }
    }

    /**
     * Parses the receiver, keeps any query it already has and appends one parameter whose value is
     * the non-null, non-empty values joined by commas. For example, ("k", "a", null, "", "b") adds
     * k=a,b. If no value is left, the URL is rebuilt with nothing added.
     */
    fun String.appendQueryParams(key: String, vararg values: String?): String {
        val uriBuilder = Uri.parse(this).buildUpon()
        val cleanedValues = values.filterNotNull().filter { it.isNotEmpty() }
        if (cleanedValues.isNotEmpty()) {
            uriBuilder.appendQueryParameter(key, cleanedValues.joinToString(","))
        }
        return uriBuilder.build().toString()
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(EventListingTask::class.java.simpleName, error?.message)
        // A null error leaves the LiveData untouched, so observers get no update for that failure.
        error?.let {
            liveData.value = EventListingResponse(it)
        }
    }
}
