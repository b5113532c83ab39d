/*
 * Runs as a Callable that queues a GET for the images users posted for one restaurant and returns
 * null immediately. The reply or the Volley error is posted on the event bus as a
 * GalleryImageResponse carrying requestId, which lets subscribers tell apart results of different
 * tasks.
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
import org.json.JSONObject
import java.util.concurrent.Callable

class UserPostedImagesTask(private val requestId: Long, private val restaurantId: String) :
    Callable<Void>, Response.Listener<Any>, Response.ErrorListener {

    override fun call(): Void? {
        val url = EDUrl.userPostedImagesUrl(restaurantId)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)
        return null
    }

    fun handleResponse(response: JSONObject) {

        AppLog.logInfo(UserPostedImagesTask::class.java.simpleName, response.toString())

        BusProvider.bus.post(GalleryImageResponse(response, requestId))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(UserPostedImagesTask::class.java.simpleName, error.localizedMessage)

        BusProvider.bus.post(GalleryImageResponse(error, requestId))
    }


    override fun onResponse(response: Any) {
        // The cast throws ClassCastException if Volley delivers anything other than a JSONObject.
        handleResponse(response as JSONObject)
    }

}
