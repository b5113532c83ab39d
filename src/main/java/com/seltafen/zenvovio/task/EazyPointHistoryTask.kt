/*
 * Loads a page of Eazy point history into a live data supplied by the caller. loadHistory stores
 * that observer and queues a GET for the given URL or the default endpoint. The callbacks wrap the
 * JSON or the error in EazyPointHistoryResponse and post it to the stored observer.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.EazyPointHistoryResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class EazyPointHistoryTask() : Response.ErrorListener,Response.Listener<JSONObject> {
    private var liveData: MutableLiveData<Any>? = null
    fun loadHistory(url: String?,observer:MutableLiveData<Any>){
        var requestUrl = url
        // Each call replaces the stored observer, so a response to an earlier request that arrives
        // after a later call is posted to the newest observer.
        liveData = observer
        // Fall back to the default history endpoint when no paging url is given
        if (StringUtils.isNullOrEmpty(url))
            requestUrl = EDUrl.eazyPointsUrl()
        AppLog.logInfo("EazyPointHistoryResponse", " url : $requestUrl")
        val request = FormEncodedRequest(Request.Method.GET, requestUrl , this, this)
        Network.getApiRequestQueue().add(request)
    }
    override fun onResponse(response: JSONObject?) {
        // If loadHistory was never called, liveData is null and the result is dropped without
        // notice.
        liveData?.postValue(EazyPointHistoryResponse(response))
    }

    override fun onErrorResponse(error: VolleyError?) {
        liveData?.postValue(EazyPointHistoryResponse(error))
    }
}
