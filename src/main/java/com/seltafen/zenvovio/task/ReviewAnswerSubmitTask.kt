/*
 * Sends one review page's answers as a JSON POST and exposes the outcome as a ReviewSubmitResponse
 * in a live data, built from the server's reply or from the Volley error.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.JsonPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ReviewSubmitResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

/**
 * Posts the answers of one review page (answers, submission_id, last_question). Each submit gets a
 * fresh live data, so an observer of one page is not handed the result of an earlier page.
 */
class ReviewAnswerSubmitTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Replaced on every submitAnswer call; the class's own listener methods write to whichever
     * instance is current.
     */
    private var liveData = MutableLiveData<Any?>()

    fun submitAnswer(requestObject: JSONObject): MutableLiveData<Any?> {
        val data = MutableLiveData<Any?>()
        liveData = data
        val url = EDUrl.reviewSubmitUrl()
        AppLog.logInfo(ReviewAnswerSubmitTask::class.java.simpleName, url)
        // The request carries its own listeners, which capture the local data rather than the
        // field, so each reply goes to the live data returned by the submit that sent it, even if
        // a later submit has replaced the field.
        Network.getApiRequestQueue().add(JsonPostRequest(url, requestObject,
            Response.Listener<JSONObject> { response -> data.value = ReviewSubmitResponse(response) },
            Response.ErrorListener { error ->
                AppLog.logDebug(ReviewAnswerSubmitTask::class.java.simpleName, error?.localizedMessage)
                data.value = ReviewSubmitResponse(error)
            }, Request.Method.POST))
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        liveData.value = ReviewSubmitResponse(response)
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(ReviewAnswerSubmitTask::class.java.simpleName, error?.localizedMessage)
        liveData.value = ReviewSubmitResponse(error)
    }
}
