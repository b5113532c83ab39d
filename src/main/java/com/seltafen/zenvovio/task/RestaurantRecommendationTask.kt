/*
 * Queues a GET for one restaurant's recommendations on the shared Volley queue and hands back the
 * parsed ExploreResponse2, built from either the reply or the Volley error, through postValue on
 * the live data of the latest fetch.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ExploreResponse2
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

/**
 * Loads the restaurants recommended with one restaurant (EDUrl.recommendationsUrl) that the home
 * feed inserts as a section. Each fetch gets its own LiveData.
 */
class RestaurantRecommendationTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Null until the first fetch; both callbacks read this field when they fire, so a reply to an
     * earlier request that arrives after a newer fetch is posted into the newer live data.
     */
    private var liveData: MutableLiveData<ExploreResponse2>? = null

    fun fetchRecommendations(restaurantCode: String): MutableLiveData<ExploreResponse2> {
        val liveData = MutableLiveData<ExploreResponse2>()
        this.liveData = liveData
        val url = EDUrl.recommendationsUrl(restaurantCode)
        AppLog.logInfo(RestaurantRecommendationTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(FormEncodedRequest(Request.Method.GET, url, this, this))
        return liveData
    }

    override fun onResponse(response: JSONObject) {
        // postValue lets the callback deliver from any thread, and observers receive the value on
        // the main thread.
        liveData?.postValue(ExploreResponse2(response))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(RestaurantRecommendationTask::class.java.simpleName, error.localizedMessage)
        liveData?.postValue(ExploreResponse2(error))
    }
}
