/*
 * Loads the gift cards for the stored user id as a VouchersResponse. loadGiftCards lazily creates
 * the live data, builds the customers/user id/gift-card URL, queues a GET with this object as
 * listener, and returns the live data. The callbacks fill it with the parsed JSON or the error.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.VouchersResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class GiftCardTask () : Response.Listener<JSONObject>, Response.ErrorListener {
    private var liveData: MediatorLiveData<VouchersResponse>? = null
    fun loadGiftCards() : MediatorLiveData<VouchersResponse>  {
        if (liveData == null) {
            liveData = MediatorLiveData()
        }
        // Unlike the other EDUrl builds in these tasks, no version number is passed here.
        val url = EDUrl("customers", SharedPref.getUserId(), "gift-card").build()
        val fReq = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(GiftCardTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(fReq)
        return liveData!!
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(GiftCardTask::class.java.simpleName, response.toString())
        // The live data is assigned before any request is queued, so the !! holds whenever a
        // callback runs.
        liveData!!.postValue(VouchersResponse(response))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(GiftCardTask::class.java.simpleName,error.localizedMessage)
        liveData!!.postValue(VouchersResponse(error))
    }
}
