/*
 * Requests a restaurant's info for the given id and delivers it, or the error, as an
 * ExploreSubItemsResponse2 through one lazily created MediatorLiveData. fetchRestaurantOffers
 * queues a GET with this object as both listeners and returns the LiveData right away. The
 * callbacks reset the busy flag and then set the value, so a new fetch can start only after the
 * previous one has answered.
 */
package com.seltafen.zenvovio.restaurantdetail.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.ExploreSubItemsResponse2
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class RestaurantInfoTask(private val restaurantId: String?) :
    Response.Listener<Any>, Response.ErrorListener {

    private var resultLiveData: MediatorLiveData<ExploreSubItemsResponse2>? = null
    private var isFetching = false

    fun fetchRestaurantOffers(): MediatorLiveData<ExploreSubItemsResponse2> {
        if (resultLiveData == null) {
            resultLiveData = MediatorLiveData()
        }
        if (isFetching) return resultLiveData!!
        isFetching = true

        // restaurantId may be null and is passed to the URL builder unchanged.
        val url = EDUrl.getRestaurantInfoUrl(restaurantId)

        AppLog.logInfo(RestaurantInfoTask::class.java.simpleName, url)

        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)

        return resultLiveData!!
    }

    fun handleResponse(response: JSONObject) {
        isFetching = false
        AppLog.logInfo(RestaurantInfoTask::class.java.simpleName, response.toString())
        resultLiveData!!.value = ExploreSubItemsResponse2(response)
    }

    override fun onErrorResponse(error: VolleyError) {
        isFetching = false
        AppLog.logDebug(RestaurantInfoTask::class.java.simpleName, error.localizedMessage)
        resultLiveData!!.value = ExploreSubItemsResponse2(error)
    }

    override fun onResponse(response: Any?) {
        // The cast is to a non-null JSONObject, so a null response throws here rather than
        // reaching handleResponse.
        handleResponse(response as JSONObject)
    }
}
