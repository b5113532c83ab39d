/*
 * Requests gift card partner offers of a given type. loadGiftCardPartners lazily creates the live
 * data, builds a version 4.1 gift-card/partners URL with the type as a query parameter, queues a
 * GET, and returns the live data. The callbacks later post a PartnerOffersResponse built from the
 * JSON or the error.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PartnerOffersResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class GetGiftCardPartnerTask() : Response.Listener<JSONObject>, Response.ErrorListener {
    private var liveData: MediatorLiveData<PartnerOffersResponse>? = null
    fun loadGiftCardPartners(type:String?): MediatorLiveData<PartnerOffersResponse> {
        if (liveData == null) {
            liveData = MediatorLiveData()
        }
        // type may be null; how a null is encoded is left to EDUrl.addParam.
        val url = EDUrl(4.1,"gift-card","partners").addParam("type",type).build()
        AppLog.logInfo(GetGiftCardPartnerTask::class.java.simpleName, url)
        val fRequest = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(fRequest)

        return liveData!!
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(GetGiftCardPartnerTask::class.java.simpleName, response.toString())
        // The live data is created only once, so results from all calls on this instance go to the
        // same observers.
        liveData?.postValue(PartnerOffersResponse(response))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(GetGiftCardPartnerTask::class.java.simpleName, error.toString())
        liveData?.postValue(PartnerOffersResponse(error))
    }
}
