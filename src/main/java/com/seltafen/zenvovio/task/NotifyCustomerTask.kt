/*
 * Fires a request to the notify-customer URL for a booking and returns nothing to the caller. The
 * response is only logged and the error callback does nothing, so callers get no signal of the
 * outcome.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class NotifyCustomerTask : Response.Listener<JSONObject>, Response.ErrorListener {
    fun notifyCustomer(bookingId: String?) {
        val url = EDUrl.notifyCustomerUrl(bookingId)
        AppLog.logInfo(javaClass.simpleName, url)
        val request = FormEncodedRequest(url, this, this)
        Network.getRequestQueue().add(request)
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(javaClass.simpleName, response.toString())
    }

    override fun onErrorResponse(error: VolleyError) {
    }
}
