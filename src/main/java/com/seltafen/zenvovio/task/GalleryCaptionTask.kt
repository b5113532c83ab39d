/*
 * Changes one gallery item's caption with a PUT request whose form holds only the caption, then
 * posts an IndexedResponse on the event bus with the caller's id. call() sets a blocking-API flag
 * in SharedPref before queueing, and both callbacks clear it before posting. Only a successful
 * response also carries the item's list position.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.IndexedResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.Callable

class GalleryCaptionTask(
    private val id: Long,
    private val mResId: String,
    private val mGalleryId: String,
    private val mCaption: String,
    private val position: Int
) : Callable<Void?>, Response.Listener<Any?>, Response.ErrorListener {
    private fun buildParams(): Map<String?, String?> {
        val params: MutableMap<String?, String?> = HashMap(1)
        params["caption"] = mCaption
        return params
    }

    override fun call(): Void? {
        // Set before queueing and cleared in both callbacks, so the flag stays up for the whole
        // round trip.
        SharedPref.setBlockingApiCall(true)
        val url = EDUrl.userGalleryByIdUrl(
            mGalleryId
        )
        val request: Request<*> =
            FormPostRequest(Request.Method.PUT, url, buildParams(), this, this)
        Network.getApiRequestQueue().add(request)
        return null
    }

    fun handleResponse(response: JSONObject) {
        SharedPref.setBlockingApiCall(false)
        AppLog.logInfo(GalleryCaptionTask::class.java.simpleName, "$response")
        BusProvider.bus.post(IndexedResponse(response, id, position))
    }

    override fun onErrorResponse(error: VolleyError) {
        SharedPref.setBlockingApiCall(false)
        AppLog.logDebug(GalleryCaptionTask::class.java.simpleName, error.localizedMessage)
        // Unlike the success path, the error event carries no position.
        BusProvider.bus.post(IndexedResponse(error, id))
    }

    override fun onResponse(response: Any?) {
        handleResponse(response as JSONObject)
    }
}
