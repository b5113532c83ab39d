/*
 * Fetches restaurants at the same location as a given one and posts an ExploreSubItemsResponse to
 * a MediatorLiveData created lazily on first access. fetchSameLocation queues one GET per call
 * with no loading guard and returns that LiveData. Volley's callbacks build the response from the
 * JSON or from the error.
 */
package com.seltafen.zenvovio.restaurantdetail.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.ExploreSubItemsResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class RestaurantSameLocationTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Kotlin's default lazy is synchronized, so the first access from any thread creates the
     * single instance all later accesses return.
     */
    private val lazyLiveData: Lazy<MediatorLiveData<ExploreSubItemsResponse>> = lazy { createLiveData() }
    /**
     * Every read goes through the lazy holder, so the fetch and both callbacks share one instance.
     */
    private val liveData: MediatorLiveData<ExploreSubItemsResponse> get() = lazyLiveData.value

    private fun createLiveData(): MediatorLiveData<ExploreSubItemsResponse> {
        return MediatorLiveData()
    }

    fun fetchSameLocation(restaurantId: String): MediatorLiveData<ExploreSubItemsResponse> {

        val result = EDUrl.sameLocationUrl(restaurantId)
        val task = FormEncodedRequest(Request.Method.GET, result, this, this)
        com.seltafen.zenvovio.util.AppLog.logInfo(RestaurantSameLocationTask::class.java.simpleName, result)
        Network.getApiRequestQueue().add(task)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        com.seltafen.zenvovio.util.AppLog.logInfo(RestaurantSameLocationTask::class.java.simpleName, "Response : $response")
        // A null response is passed to the constructor as is.
        liveData.value = ExploreSubItemsResponse(response)
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(RestaurantSameLocationTask::class.java.simpleName, "Error : ${error?.message}")
        // A null error posts nothing, leaving the previous value in place.
        error?.let {
            liveData.value = ExploreSubItemsResponse(error)
        }
    }
}
