/*
 * Requests the restaurants at the same location as a given restaurant and posts a
 * SameLocationRestaurantsResponse to one lazily created MediatorLiveData shared by all calls. Each
 * call queues a fresh GET request, with no in-flight guard.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.ApiJsonRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.SameLocationRestaurantsResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class RestaurantSameLocationTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * The LiveData is typed as Any, so observers must cast the posted value. From this class, that
     * value is a SameLocationRestaurantsResponse.
     */
    private val mObservableYamlData by lazy { MediatorLiveData<Any>() }

    private fun getObservableData(): MediatorLiveData<Any> {
        return mObservableYamlData
    }

    fun fetchSameLocation(
        restaurantId: String
    ): MediatorLiveData<Any> {

        val url = EDUrl.forRestaurantSameLocation(restaurantId)

        val request = ApiJsonRequest(Request.Method.GET, url, this, this)

        AppLog.logDebug(RestaurantSameLocationTask::class.java.simpleName, url)

        Network.getRequestQueue().add(request)

        return getObservableData()
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logDebug(RestaurantSameLocationTask::class.java.simpleName, "Response : $response")

        getObservableData().postValue(SameLocationRestaurantsResponse(response))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logError(
            RestaurantSameLocationTask::class.java.simpleName, "Error : ${error?.message}"
        , null)
        // A null error is only logged, and observers receive nothing for that failure.
        if (error != null)
            getObservableData().postValue(SameLocationRestaurantsResponse(error))
    }

}
