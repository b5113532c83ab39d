/*
 * Loads the slot list for a restaurant and publishes a SlotListResponse through one
 * MutableLiveData reused for every call. loadBookingSlots records the inputs and calls
 * requestBookingSlots. That method takes the base URL from EDUrl, merges the optional extra query
 * into it and queues a GET request. A loading flag is set on queueing and cleared by either
 * callback. Calls made while it is set return the existing LiveData, and their inputs are ignored.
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
import com.seltafen.zenvovio.response.SlotListResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class BookingSlotTaskNew : Response.Listener<JSONObject>, Response.ErrorListener {

    private var restaurantId: String? = null
    private var date: String? = null
    private var loading: Boolean = false
    private var pax: String? = null
    private var timeSlot: String? = null
    private var result: MutableLiveData<SlotListResponse>? = null
    private var extraQuery: String? = null

    fun loadBookingSlots(
        id: String?,
        date: String?,
        pax: String?,
        extra: String?,
        timeSlot: String?
    ): MutableLiveData<SlotListResponse> {
        if (result == null) {
            result = MutableLiveData()
        }

        if (loading) return result!!

        restaurantId = id
        this.date = date
        this.pax = pax
        extraQuery = extra
        this.timeSlot = timeSlot

        return requestBookingSlots()
    }

    private fun requestBookingSlots(): MutableLiveData<SlotListResponse> {
        if (result == null) {
            result = MutableLiveData()
        }

        if (loading) return result!!
        loading = true

        val url = EDUrl.forBookingSlotsNew(
            restaurantId, date, pax, timeSlot
        )

        // Parameters of the base URL that the extra query also sets are dropped before the extra query is appended
        val dummyUrl = "dummy?${extraQuery.orEmpty()}"
        val uri = Uri.parse(url)
        val dummy = Uri.parse(dummyUrl)

        // The base query is rebuilt from empty so that appendQueryParams can copy back only the
        // parameters the extra query does not override.
        val builder = uri.buildUpon().clearQuery()

        appendQueryParams(uri, dummy, builder)
        // Example: base "slots?date=d&pax=2" with extraQuery "pax=4&x=1" keeps only date and gives
        // "slots?date=d&pax=4&x=1". With a null extraQuery, every base parameter is kept and
        // nothing is appended.
        val finalUrl = builder.build().toString() + (extraQuery?.let { "&$it" } ?: "")


        AppLog.logDebug(this.javaClass.simpleName, finalUrl)

        val request = ApiJsonRequest(Request.Method.GET, finalUrl, this, this)
        Network.getRequestQueue().add(request)

        return result!!
    }

    /**
     * Copies each origin parameter into destination unless referenceUri has a parameter of that
     * name, even one with an empty value. Only the first value of a repeated name is copied,
     * because getQueryParameter returns the first.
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

        result?.postValue(SlotListResponse(response))
    }

    override fun onErrorResponse(error: VolleyError) {
        loading = false
        AppLog.logError(this.javaClass.simpleName, error.localizedMessage, null)

        result?.postValue(SlotListResponse(error))
    }

}
