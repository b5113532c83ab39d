/*
 * Shares a booking with a list of contacts through a form POST and delivers the server's reply
 * through LiveData. shareBooking() creates the LiveData on first use and builds the payload. It
 * enqueues the request and returns that LiveData. Volley's callbacks then set a MessageResponse2
 * built from the reply or the error. The field is created once and reused, so every call on one
 * instance reports to the same LiveData.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData

import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.database.entity.Contact
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.MessageResponse2
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson

import java.io.Serializable

import org.json.JSONObject

class ShareBookingTask : Response.Listener<JSONObject>,
    Response.ErrorListener {

    /**
     * Created in shareBooking and kept for the instance's life; the callbacks dereference it with
     * !!, so shareBooking must run before any callback.
     */
    private var liveData: MediatorLiveData<MessageResponse2>? = null

    /**
     * Two contacts give share_data as a JSON array of two objects with mobile and name keys; an
     * empty list gives "[]". Gson leaves out a null name by default.
     */
    private fun buildPayload(bookingId: String, contactList: ArrayList<Contact>): Map<String, String> {
        val  params = HashMap<String, String>()

        val passList = ArrayList<ContactPass>()

        params["booking_id"] = bookingId
        contactList.forEach {
            passList.add(ContactPass(it.mobile, it.name))
        }

        params["share_data"] = Gson().toJson(passList)
        return params
    }

    fun shareBooking(bookingId: String, contactList: ArrayList<Contact>): MediatorLiveData<Any> {

        if (liveData == null) {
            liveData = MediatorLiveData()
        }

        val url = EDUrl.shareBookingUrl(4.1)
        AppLog.logInfo(ShareBookingTask::class.java.simpleName, url)
        val request = FormPostRequest(url, buildPayload(bookingId, contactList), this, this)
        Network.getApiRequestQueue().add(request)
        // Unchecked cast that only widens the type for callers; the values set are still
        // MessageResponse2.
        return liveData as MediatorLiveData<Any>
    }

    /**
     * A null error is logged but sets no value, so observers receive nothing for it.
     */
    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(ShareBookingTask::class.java.simpleName, "Error : ${error?.message}")
        if (error != null) {
            liveData!!.value = MessageResponse2(error)
        }
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(ShareBookingTask::class.java.simpleName, "Response : $response")
        // A null response still produces a MessageResponse2.
        liveData!!.value = MessageResponse2(response)
    }

    /**
     * Used only as Gson input; its property names become the JSON keys.
     */
    data class ContactPass(val mobile: String, val name: String?): Serializable
}
