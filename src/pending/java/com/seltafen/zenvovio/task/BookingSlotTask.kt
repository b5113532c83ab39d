/*
 * Loads booking slots for a restaurant with a GET request and publishes a BookingDealsResponse,
 * for success or error, through one MediatorLiveData kept for the task's lifetime.
 * loadBookingSlots stores the query inputs and calls fetchBookingSlots, which builds the URL from
 * them unless it is given a ready URL. A loading flag is set when a request is queued and cleared
 * in either callback. Calls made while it is set return the existing LiveData and change nothing.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.ApiJsonRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.BookingDealsResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class BookingSlotTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var restaurantId: String? = null
    private var date: String? = null
    private var loading: Boolean = false
    private var pax: String? = null
    private var timeSlot: String? = null
    private var result: MediatorLiveData<BookingDealsResponse>? = null
    private var extraQuery: String? = null

    fun loadBookingSlots(
        id: String?,
        date: String?,
        pax: String?,
        extra: String?,
        timeSlot: String?
    ): MediatorLiveData<BookingDealsResponse> {
        if (result == null) {
            result = MediatorLiveData()
        }

        // Returning before the fields are assigned means the arguments of a call made during a
        // running request are discarded, not queued.
        if (loading) return result!!

        restaurantId = id
        this.date = date
        this.pax = pax
        // Only this exact extra query forces the party size to "2", whatever pax was passed.
        if (extra == "deal_types[]=qsr")
            this.pax = "2"
        this.extraQuery = extra
        this.timeSlot = timeSlot

        return fetchBookingSlots(null)
    }

    /**
     * A non-null url is sent unchanged, and the stored inputs are used only when url is null.
     */
    fun fetchBookingSlots(url: String?): MediatorLiveData<BookingDealsResponse> {
        if (result == null) {
            result = MediatorLiveData()
        }

        if (loading) return result!!
        loading = true

        var finalUrl = url
        if (finalUrl == null) {
            finalUrl = EDUrl.forBookingSlots(restaurantId, date, pax, timeSlot)

            extraQuery?.let {
                finalUrl += "&$extraQuery"
            }
        }

        AppLog.logDebug(this.javaClass.simpleName, finalUrl!!)

        val request = ApiJsonRequest(Request.Method.GET, finalUrl, this, this)
        // The tag lets the Volley queue cancel these requests as a group. A cancelled request
        // calls neither listener, so setLoading(false) is then the way to clear the flag.
        request.tag = "BookingSlotTask"
        Network.getRequestQueue().add(request)

        return result!!
    }

    override fun onResponse(response: JSONObject) {
        loading = false
        AppLog.logDebug(this.javaClass.simpleName, response.toString())

        val bookingDealsResponse = BookingDealsResponse(response)

        result!!.postValue(bookingDealsResponse)
    }

    override fun onErrorResponse(error: VolleyError) {
        loading = false
        AppLog.logError(this.javaClass.simpleName, error.localizedMessage, null)

        result!!.postValue(BookingDealsResponse(error))
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

}
