/*
 * Submits a large-party booking request as a POST and posts an ActionResponse to one reused
 * MutableLiveData. submitLargePaxRequest stores the request type, builds the form parameters and
 * queues the request. onResponse tags the parsed response with the stored type, while the error
 * path builds an ActionResponse from the error alone.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.constants.Utils
import com.seltafen.zenvovio.network.ApiJsonRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ActionResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class RaiseLargePaxRequestTask : Response.ErrorListener, Response.Listener<JSONObject> {

    private var result: MutableLiveData<ActionResponse>? = null
    private var requestType: String = ""

    fun submitLargePaxRequest(
        resId: String, date: String, pax: String, time: String, type: String
    ): MutableLiveData<ActionResponse> {
        if (result == null) {
            result = MutableLiveData()
        }

        // The type is stored rather than passed through. If a second call starts before the first
        // is answered, both responses carry the second call's type.
        requestType = type

        val url = EDUrl.forLargePaxRequest()

        AppLog.logDebug(this.javaClass.simpleName, url)

        val request = ApiJsonRequest(
            Request.Method.POST, url, buildParams(resId, date, pax, time, type), this, this
        )
        Network.getRequestQueue().add(request)

        return result!!
    }

    private fun buildParams(
        id: String?, date: String, pax: String, slot: String, type: String
    ): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        // The id is sent as the string form of whatever Utils.parseId returns for it.
        params["restaurant_id"] = "${Utils.parseId(id)}"
        params["pax"] = pax
        params["date"] = date
        params["slot"] = slot
        params["type"] = type

        return params
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logDebug(this.javaClass.simpleName, response.toString())

        result!!.postValue(ActionResponse(response, requestType))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logError(this.javaClass.simpleName, error?.localizedMessage, null)

        result!!.postValue(ActionResponse(error))
    }

}
