/*
 * Submits a large-party booking request as a form-encoded POST and posts a MessageResponse to a
 * LiveData reused across calls. submitLargePaxRequest stores the booking type, builds the form
 * fields and queues the request. onResponse passes that stored type into MessageResponse, while
 * onErrorResponse does not. No loading flag is kept, so repeated calls send repeated posts.
 */
package com.seltafen.zenvovio.restaurantdetail.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.MessageResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject
import java.util.LinkedHashMap

class RaiseLargePaxRequestTask : Response.ErrorListener, Response.Listener<JSONObject> {

    private var liveData: MutableLiveData<MessageResponse>? = null
    /**
     * Read in onResponse; a later submit overwrites it, so an earlier request's response is built
     * with the latest type.
     */
    private var bookingType = ""

    /**
     * LinkedHashMap keeps insertion order, so form fields are encoded in the order written.
     * restaurant_id is sent as given.
     */
    private fun buildParams(
        restaurantId: String, requestDate: String, pax: String, requestSlot: String,
        bookingType: String
    ): MutableMap<String, String> {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["restaurant_id"] = restaurantId
        params["pax"] = pax
        params["date"] = requestDate
        params["slot"] = requestSlot
        params["type"] = bookingType
        return params
    }

    fun submitLargePaxRequest(
        resId: String,
        date: String,
        pax: String,
        time: String,
        type: String
    ): MutableLiveData<MessageResponse> {
        if (liveData == null) {
            liveData = MutableLiveData()
        }
        this.bookingType = type
        val url = EDUrl.groupBookingUrl()
        AppLog.logInfo(RaiseLargePaxRequestTask::class.java.simpleName, url)
        // The field map goes with the request; time is sent under "slot" and resId under
        // "restaurant_id".
        val task = FormEncodedRequest(
            Request.Method.POST, url,
            buildParams(resId, date, pax, time, type), this, this
        )
        Network.getApiRequestQueue().add(task)

        // liveData was created above, so it is non-null here.
        return liveData!!
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(RaiseLargePaxRequestTask::class.java.simpleName, response.toString())
        // liveData is created in submitLargePaxRequest before the request is queued.
        liveData!!.value = MessageResponse(response, bookingType)
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(RaiseLargePaxRequestTask::class.java.simpleName, error?.localizedMessage)
        // The error constructor takes no booking type.
        liveData!!.value = MessageResponse(error)
    }
}
