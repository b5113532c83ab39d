/*
 * Fetches the customer review gallery with a GET to the URL from EDUrl.customerReviewGalleryUrl()
 * and posts a GalleryImageResponse tagged with requestId on the event bus, for both success and
 * failure. No parameters are sent, and no SharedPref state is read or changed. Each repeated call
 * on one instance therefore tags its result with the same requestId.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.GalleryImageResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import java.util.concurrent.Callable
import org.json.JSONObject

class SimpleFetchTask(private val requestId: Long) :
    Callable<Void?>, Response.Listener<JSONObject>, Response.ErrorListener {
    override fun call(): Void? {
        val url = EDUrl.customerReviewGalleryUrl()
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)
        return null
    }

    fun deliverResponse(jsonObject: JSONObject) {
        AppLog.logInfo(SimpleFetchTask::class.java.simpleName, jsonObject.toString())
        BusProvider.bus.post(GalleryImageResponse(jsonObject, requestId))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(SimpleFetchTask::class.java.simpleName, error.localizedMessage)
        BusProvider.bus.post(GalleryImageResponse(error, requestId))
    }

    override fun onResponse(response: JSONObject) {
        deliverResponse(response)
    }
}
