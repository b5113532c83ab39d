/*
 * Loads the redemption header and the redemption item lists. loadPoints queues a request with its
 * own lambda listeners, so its results always go to pointsLiveData as HeaderInfoResponse.
 * loadPointHistory instead registers this object as listener and stores a caller-owned observer,
 * which the overridden callbacks prefer. The header live data is created once and reused across
 * loadPoints calls.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.EazyPointRedemptionResponse
import com.seltafen.zenvovio.response.HeaderInfoResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class EazyPointTask() : Response.ErrorListener,Response.Listener<JSONObject> {
    /**
     * Lazily created by loadPoints; the overridden callbacks check isInitialized before touching
     * it.
     */
    private lateinit var pointsLiveData: MediatorLiveData<HeaderInfoResponse>
    /**
     * Set by loadPointHistory and never cleared, so once set it receives every later response to
     * this object's listener methods.
     */
    private  var observerLiveData: MutableLiveData<Any>? = null

    fun loadPoints(): MediatorLiveData<HeaderInfoResponse> {
        val url = EDUrl.redemptionHeaderUrl()
        if(!::pointsLiveData.isInitialized){
            pointsLiveData = MediatorLiveData()
        }
        AppLog.logInfo(EazyPointTask::class.java.simpleName, " url : $url")
        val request = FormEncodedRequest(Request.Method.GET, url,
            Response.Listener<JSONObject> { pointsLiveData.postValue(HeaderInfoResponse(it)) },
            Response.ErrorListener { pointsLiveData.postValue(HeaderInfoResponse(it)) })
        Network.getApiRequestQueue().add(request)
        return pointsLiveData
    }

    /**
     * Uses this task's callbacks; loadPoints has its own. After this call, history responses are
     * parsed as EazyPointRedemptionResponse and posted to the observer.
     */
    fun loadPointHistory(url: String?,ids: ArrayList<String>?,observer:MutableLiveData<Any>) {
        var requestUrl = url
        observerLiveData = observer
        if (StringUtils.isNullOrEmpty(url))
            // Without a paging URL the item list URL is built from the ids; ids may be null, and
            // EDUrl.redemptionItemsUrl determines what that produces.
            requestUrl = EDUrl.redemptionItemsUrl(ids)
        AppLog.logInfo(EazyPointTask::class.java.simpleName, " url : $requestUrl")
        val request = FormEncodedRequest(Request.Method.GET, requestUrl, this, this)
        Network.getApiRequestQueue().add(request)
    }

    // Once an observer is set, responses to this task's listeners go to it instead of the header live data
    override fun onResponse(response: JSONObject?) {
        if (observerLiveData != null) {
            observerLiveData?.postValue(EazyPointRedemptionResponse(response))
        } else if (::pointsLiveData.isInitialized)
            pointsLiveData.postValue(HeaderInfoResponse(response))
    }

    override fun onErrorResponse(error: VolleyError?) {
        if (observerLiveData != null) {
            observerLiveData?.postValue(EazyPointRedemptionResponse(error))
        } else if (::pointsLiveData.isInitialized)
            pointsLiveData.postValue(HeaderInfoResponse(error))
    }
}
