/*
 * Fetches booking slots for one restaurant with a GET request and publishes the result through a
 * LiveData that this instance hands back on every call. fetchBookingSlots builds the URL from
 * EDUrl, merges in the caller's raw query string and promotions, and queues the request. Volley
 * then calls onResponse or onErrorResponse on this object; both clear the loading flag and post a
 * PrimeBottomSheetResponse. While a request is pending, further calls return the existing LiveData
 * and send nothing.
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
import com.seltafen.zenvovio.restaurantdetail.response.PrimeBottomSheetResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class BookingSlotTaskNew : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Created on the first fetch and reused afterwards, so observers from an earlier call also
     * receive later results.
     */
    private var liveData: MutableLiveData<PrimeBottomSheetResponse>? = null
    /**
     * Set when a request is queued and cleared in both callbacks; a call made while it is true
     * drops its arguments.
     */
    private var loading: Boolean = false

    /**
     * Copies src's parameters into builder, one first value per name, then appends toMerge's
     * parameters except "date", so the base URL keeps its date. Example: src "?date=1&pax=2" and
     * toMerge "dummy?date=9&x=3" give "date=1&pax=2&x=3". A name other than date found in both is
     * appended twice.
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

    fun fetchBookingSlots(
        resId: String?,
        date: String?,
        pax: String?,
        query: String?,
        source: String?,
        promotions: List<String>?
    ): MutableLiveData<PrimeBottomSheetResponse> {
        if (liveData == null) {
            liveData = MutableLiveData()
        }

        if (loading)
            return liveData!!

        loading = true

        val url = EDUrl.forBookingSlotsNew(resId, date, pax, source)

        val baseUri = Uri.parse(url)
        // The "dummy?" prefix lets Uri parse the caller's query string as parameters; a null query
        // adds none.
        val queryUri = Uri.parse("dummy?${query ?: ""}")

        // The query is cleared so mergeQueryParams re-adds the base parameters exactly once.
        val builder = baseUri.buildUpon().clearQuery()
        val mergedUrl = mergeQueryParams(baseUri, queryUri, builder).toString()

        // Entries are joined with "&" and appended verbatim without Uri encoding, e.g.
        // ["a=1","b=2"] adds "a=1&b=2". A null or empty list adds nothing.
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

        AppLog.logInfo(BookingSlotTaskNew::class.java.simpleName, requestUrl)
        val task = FormEncodedRequest(Request.Method.GET, requestUrl, this, this)
        Network.getApiRequestQueue().add(task)

        return liveData!!
    }

    override fun onResponse(response: JSONObject) {
        // Cleared first so a later fetch can send a new request.
        loading = false
        val simpleName = BookingSlotTaskNew::class.java.simpleName
        val string = response.toString()
        com.seltafen.zenvovio.util.AppLog.logInfo(simpleName, string)
        val parsed = PrimeBottomSheetResponse(response)
        // Assigning value requires the main thread.
        liveData?.value = parsed
    }

    override fun onErrorResponse(error: VolleyError) {
        loading = false
        AppLog.logDebug(BookingSlotTaskNew::class.java.simpleName, error.localizedMessage)
        // Failures go through the same LiveData, wrapped by PrimeBottomSheetResponse's error
        // constructor.
        liveData?.value = PrimeBottomSheetResponse(error)
    }
}
