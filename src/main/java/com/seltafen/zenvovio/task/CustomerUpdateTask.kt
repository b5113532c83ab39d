/*
 * Updates the logged-in customer's profile through the "customers/<id>/update" endpoint and posts
 * a FreeCakeResponse tagged with userId on the event bus. Each of the three constructors fills a
 * different subset of fields, and buildParams sends only the fields that are set. For a logged-in
 * user, a missing name, mobile or email is filled from SharedPref. A photo switches the request to
 * a multipart upload carrying the same params. call() raises the shared blocking-API flag, and
 * both callbacks lower it.
 */
package com.seltafen.zenvovio.task

import android.graphics.Bitmap
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.MultipartPhotoRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.FreeCakeResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import java.util.HashMap
import java.util.concurrent.Callable
import org.json.JSONObject

class CustomerUpdateTask : Callable<Void?>, Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Used only to tag the posted response; the URL takes the customer id from SharedPref instead.
     * The consent-only constructor leaves this at 0.
     */
    private var userId: Long = 0
    private var name: String? = null
    private var mobile: String? = null
    private var email: String? = null
    private var photo: Bitmap? = null
    private var dob: String? = null
    private var anniversary: String? = null
    private var bookingDate: String? = null
    private var dealId: String? = null
    private var consentGiven: Boolean? = null

    constructor(
        userId: Long,
        mobile: String?,
        name: String?,
        email: String?,
        photo: Bitmap?
    ) {
        this.userId = userId
        this.name = name
        this.mobile = mobile
        this.email = email
        this.photo = photo
    }

    constructor(
        userId: Long,
        dob: String?,
        anniversary: String?,
        bookingDate: String?,
        dealId: String?
    ) {
        this.userId = userId
        this.dob = dob
        this.anniversary = anniversary
        this.bookingDate = bookingDate
        this.dealId = dealId
    }

    constructor(
        consentGiven: Boolean
    ) {
        this.consentGiven = consentGiven
    }

    private fun buildParams(): Map<String, String> {
        // The capacity of 2 is only the initial size; the map grows as more keys are added.
        val params: MutableMap<String, String> = HashMap(2)
        if (name != null) {
            params["name"] = name!!
        } else if (SharedPref.isLoggedIn()) {
            params["name"] = SharedPref.getUserNameOrGuest()
        }
        if (mobile != null) {
            params["mobile"] = mobile!!
        } else if (SharedPref.isLoggedIn()) {
            // The stored phone can be the literal text "null", which is sent as an empty string
            // instead.
            params["mobile"] =
                if (SharedPref.getPhoneOrEmpty() == "null") "" else SharedPref.getPhoneOrEmpty()
        }
        if (email != null) {
            params["email"] = email!!
        } else if (SharedPref.isLoggedIn()) {
            params["email"] = SharedPref.getUserEmail()
        }
        if (dob != null) {
            params["dob"] = dob!!
        }
        if (anniversary != null) {
            params["anniversary"] = anniversary!!
        }
        if (bookingDate != null) {
            params["booking_date"] = bookingDate!!
        }
        if (dealId != null) {
            params["deal_id"] = dealId!!
        }
        // When consent is set, "1" or "0" is sent, plus the device id if one is stored. The other
        // two constructors leave consentGiven null, so neither key appears for them.
        if (consentGiven != null) {
            params["consent_given"] = if (consentGiven!!) "1" else "0"
            val deviceId = SharedPref.getDeviceId()
            if (deviceId != null) {
                params["device_id"] = deviceId
            }
        }
        return params
    }

    override fun call(): Void? {
        // set blocking api call flag
        SharedPref.setBlockingApiCall(true)
        val url = EDUrl(
            3.0,
            "customers",
            SharedPref.getUserId(),
            "update"
        ).build()
        // The multipart path is taken only with the first constructor and a non-null photo; every
        // other call posts plain form fields.
        if (photo != null) {
            val request = MultipartPhotoRequest(url, this, this, photo!!, buildParams())
            Network.getApiRequestQueue().add(request)
        } else {
            val request = FormPostRequest(url, buildParams(), this, this)
            Network.getApiRequestQueue().add(request)
        }
        return null
    }

    fun handleResponse(jsonObject: JSONObject) {

        // reset blocking api call flag
        SharedPref.setBlockingApiCall(false)
        AppLog.logInfo(CustomerUpdateTask::class.java.simpleName, jsonObject.toString())

        // post response
        BusProvider.bus.post(FreeCakeResponse(jsonObject, userId))
    }

    /**
     * Lowers the flag before posting so the error path releases it just as the success path does.
     */
    override fun onErrorResponse(error: VolleyError) {
        // reset blocking api call flag
        SharedPref.setBlockingApiCall(false)
        AppLog.logInfo(CustomerUpdateTask::class.java.simpleName, error.toString())
        BusProvider.bus.post(FreeCakeResponse(error, userId))
    }

    override fun onResponse(response: JSONObject) {
        handleResponse(response)
    }
}
