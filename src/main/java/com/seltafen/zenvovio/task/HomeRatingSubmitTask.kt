/*
 * Submits a home rating as a JSON POST and returns live data for the result. submitRating creates
 * a second HomeRatingSubmitTask to act as the request's listeners, and this instance shares one
 * live data with it. The ReviewSubmitResponse posted by the helper's callbacks therefore reaches
 * whoever observes the returned value.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.JsonPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ReviewSubmitResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class HomeRatingSubmitTask : Response.Listener<JSONObject>, Response.ErrorListener {
    lateinit var liveData: MutableLiveData<ReviewSubmitResponse>

    fun submitRating(jsonRequest: JSONObject): MutableLiveData<ReviewSubmitResponse> {
        // A fresh helper per call gives each submission its own live data; earlier callers keep
        // their own result, while this instance's field points to the newest one.
        val task = HomeRatingSubmitTask()
        task.liveData = MediatorLiveData()
        liveData = task.liveData
        val url = EDUrl.homeReviewSubmitUrl()
        AppLog.logInfo(HomeRatingSubmitTask::class.java.simpleName, url)
        val request =
            JsonPostRequest(url, jsonRequest, task, task, 1)
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(HomeRatingSubmitTask::class.java.simpleName, response.toString())
        liveData.postValue(ReviewSubmitResponse(response))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(HomeRatingSubmitTask::class.java.simpleName,error?.localizedMessage)
        liveData.postValue(ReviewSubmitResponse(error))
    }
}
