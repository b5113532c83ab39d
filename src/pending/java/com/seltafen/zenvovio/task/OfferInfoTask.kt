/*
 * Fetches offer information for an action URL and posts a PayEazyOffersResponse, built from either
 * the response body or the Volley error, to one MediatorLiveData. The LiveData is created on the
 * first call and reused afterwards. Each call queues a new request, and the last callback to
 * arrive sets the value.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.ApiJsonRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PayEazyOffersResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class OfferInfoTask : Response.ErrorListener, Response.Listener<JSONObject> {

    private var offerInfo: MediatorLiveData<PayEazyOffersResponse>? = null

    /**
     * The returned value is never null, because the LiveData is created at the start of the
     * method.
     */
    fun fetchOfferInfo(actionUrl: String): MediatorLiveData<PayEazyOffersResponse>? {
        if (offerInfo == null) {
            offerInfo = MediatorLiveData()
        }

        val url = EDUrl.forOfferInfo(actionUrl)

        AppLog.logDebug(OfferInfoTask::class.java.simpleName, url)

        val request = ApiJsonRequest(Request.Method.GET, url, this, this)
        Network.getRequestQueue().add(request)

        return offerInfo
    }

    override fun onResponse(response: JSONObject?) {
        offerInfo!!.postValue(PayEazyOffersResponse(response))
    }

    override fun onErrorResponse(error: VolleyError?) {
        offerInfo!!.postValue(PayEazyOffersResponse(error))
    }

}
