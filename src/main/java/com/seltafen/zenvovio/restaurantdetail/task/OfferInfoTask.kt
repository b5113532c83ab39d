/*
 * Fetches an offer list for a given action URL and posts a DealCouponsResponse, built from the
 * JSON or from the error, to a MediatorLiveData created on first use. There is no loading guard,
 * so each call queues another GET and every result lands on the same LiveData.
 */
package com.seltafen.zenvovio.restaurantdetail.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.DealCouponsResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class OfferInfoTask : Response.ErrorListener, Response.Listener<JSONObject> {

    private var liveData: MediatorLiveData<DealCouponsResponse>? = null
    fun fetchOfferInfo(actionUrl: String): MediatorLiveData<DealCouponsResponse>? {
        if (liveData == null) {
            liveData = MediatorLiveData()
        }
        val url = EDUrl.payeazyOfferListUrl(actionUrl)
        com.seltafen.zenvovio.util.AppLog.logInfo(OfferInfoTask::class.java.simpleName, url)
        val task = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(task)

        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        // fetchOfferInfo creates liveData before queuing the request, so it is set when Volley
        // calls back.
        liveData!!.value = DealCouponsResponse(response)
    }

    override fun onErrorResponse(error: VolleyError?) {
        // The error is passed to the constructor even if null.
        liveData!!.value = DealCouponsResponse(error)
    }

}
