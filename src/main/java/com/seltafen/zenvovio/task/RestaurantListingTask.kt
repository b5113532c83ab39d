package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.RestaurantListingResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

/**
 * Loads one page of the restaurant listing from a search URL the caller built (filters, sort and
 * paging already in its query). Every page, and every failure, posts to the one live data of the
 * task, stamped with the time its request was sent.
 */
class RestaurantListingTask : Response.Listener<JSONObject>, Response.ErrorListener {
    private val liveData: MediatorLiveData<RestaurantListingResponse> = MediatorLiveData()
    private var requestTime: Long = 0

    fun fetchListing(url: String?): MediatorLiveData<RestaurantListingResponse> {
        requestTime = System.currentTimeMillis()
        AppLog.logInfo(RestaurantListingTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(FormEncodedRequest(Request.Method.GET, url, this, this))
        return liveData
    }

    override fun onResponse(response: JSONObject) {
        liveData.postValue(RestaurantListingResponse(response, requestTime))
    }

    override fun onErrorResponse(error: VolleyError) {
        liveData.postValue(RestaurantListingResponse(error, requestTime))
    }
}
