/*
 * Fetches one restaurant's review data with Volley and publishes the parsed result through a
 * single MediatorLiveData. fetchRestaurantDetail creates the LiveData lazily, queues a GET request
 * with this object as both success and error listener, and returns the LiveData at once. Later,
 * onResponse or onErrorResponse clears the in-flight flag and sets a RestaurantReviewResponse
 * built from either the JSON or the error.
 */
package com.seltafen.zenvovio.restaurantdetail.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.RestaurantReviewResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class RestaurantDetailTask2(private val mRestaurantId: String) :
    Response.Listener<Any>,
    Response.ErrorListener {

    private var resultLiveData: MediatorLiveData<RestaurantReviewResponse>? = null
    private var isFetching = false

    fun fetchRestaurantDetail(): MediatorLiveData<RestaurantReviewResponse> {
        if (resultLiveData == null) {
            resultLiveData = MediatorLiveData()
        }
        // A second call while a request is pending queues nothing and returns the same LiveData,
        // which that pending request will fill.
        if (isFetching) return resultLiveData!!
        isFetching = true

        val url = EDUrl.getRestaurantDetailUrl(mRestaurantId)
        AppLog.logInfo(RestaurantDetailTask2::class.java.simpleName, url)

        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)

        return resultLiveData!!
    }

    fun handleResponse(response: JSONObject?) {
        isFetching = false
        AppLog.logInfo(RestaurantDetailTask2::class.java.simpleName, response.toString())
        // setValue must run on the main thread, so the response callback has to arrive there.
        resultLiveData!!.value = RestaurantReviewResponse(response)
    }

    override fun onErrorResponse(error: VolleyError) {
        isFetching = false
        AppLog.logDebug(RestaurantDetailTask2::class.java.simpleName, error.localizedMessage)
        resultLiveData!!.value = RestaurantReviewResponse(error)
    }

    override fun onResponse(response: Any?) {
        handleResponse(response as JSONObject?)
    }
}
