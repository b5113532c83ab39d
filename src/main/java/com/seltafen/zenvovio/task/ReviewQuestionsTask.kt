package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.JsonPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ReviewQuestionsResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

/**
 * Posts the review request (restaurant, set, user) and delivers the questions to ask. One live
 * data per task, so a retry reaches the observer that is already attached.
 */
class ReviewQuestionsTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private val liveData = MutableLiveData<Any?>()

    fun fetchQuestions(requestObject: JSONObject): MutableLiveData<Any?> {
        val url = EDUrl.reviewQuestionsUrl()
        AppLog.logInfo(ReviewQuestionsTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(JsonPostRequest(url, requestObject, this, this, Request.Method.POST))
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        liveData.value = ReviewQuestionsResponse(response)
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(ReviewQuestionsTask::class.java.simpleName, error?.localizedMessage)
        liveData.value = ReviewQuestionsResponse(error)
    }
}
