/*
 * Loads a restaurant's detail with a GET request and writes a RestaurantDetailResponse into a
 * LiveData the caller supplies. fetchDetail stores that LiveData and queues the request unless one
 * is pending. Volley's callbacks clear the loading flag and post the result built from the JSON or
 * from the error.
 */
package com.seltafen.zenvovio.restaurantdetail.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.RestaurantDetailResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class RestaurantDetailTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * The "in" projection lets the caller pass a LiveData typed to a supertype of
     * RestaurantDetailResponse.
     */
    private var liveData: MutableLiveData<in RestaurantDetailResponse>? = null
    private var loading: Boolean = false

    fun fetchDetail(liveData: MutableLiveData<in RestaurantDetailResponse>?, restaurantId: String?) {
        // Assigned before the loading check, so a pending request's result goes to the LiveData
        // from the most recent call.
        this.liveData = liveData
        if (loading)
            return
        loading = true
        val url = EDUrl.restaurantUrl(restaurantId)
        AppLog.logInfo(RestaurantDetailTask::class.java.simpleName, url)
        val task = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(task)
    }

    override fun onResponse(response: JSONObject) {
        loading = false
        com.seltafen.zenvovio.util.AppLog.logLong(RestaurantDetailTask::class.java.simpleName, response.toString())
        liveData?.value = RestaurantDetailResponse(response)
    }

    override fun onErrorResponse(error: VolleyError) {
        loading = false
        AppLog.logDebug(RestaurantDetailTask::class.java.simpleName, error.localizedMessage)
        // Errors reach the same LiveData through the error constructor.
        liveData?.value = RestaurantDetailResponse(error)
    }
}
