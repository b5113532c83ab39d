/*
 * Requests the awards-and-recognition data for one restaurant and delivers it through live data.
 * fetchFoodTrend builds the URL from the restaurant id, queues a GET with this object as both
 * success and error listener, and returns the live data at once. The parsed TrendsAwardResponse
 * arrives later through postValue. The same live data instance is reused across calls, so
 * observers of an earlier call also see the results of later ones.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.TrendsAwardResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class DetailFoodTrendTask() : Response.Listener<JSONObject> ,Response.ErrorListener {
    /**
     * Created lazily on the first fetch and kept for the life of the task; the callbacks check
     * isInitialized before using it.
     */
    private lateinit var liveData: MutableLiveData<TrendsAwardResponse>
    fun fetchFoodTrend(mRestaurantId: String): MutableLiveData<TrendsAwardResponse> {
        if (!::liveData.isInitialized) {
            liveData = MutableLiveData()
        }
        val url = EDUrl.awardsRecognitionUrl(mRestaurantId)
        AppLog.logInfo(DetailFoodTrendTask::class.java.simpleName, url)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(jsonObject: JSONObject?) {
        AppLog.logInfo(DetailFoodTrendTask::class.java.simpleName, jsonObject.toString())
        if (::liveData.isInitialized) {
            // Both outcomes are wrapped in TrendsAwardResponse, built from the JSON here or from
            // the VolleyError below, so observers tell success from failure by inspecting the
            // response object.
            liveData.postValue(TrendsAwardResponse(jsonObject))
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(DetailFoodTrendTask::class.java.simpleName,error!!.localizedMessage)
        if(::liveData.isInitialized){
            liveData.postValue(TrendsAwardResponse(error))
        }
    }
}
