/*
 * Issues one GET request for the celebration options and reports the outcome through a LiveData
 * the caller observes. fetchCelebrationOptions queues a form-encoded request with this object as
 * both success and error listener, and returns the LiveData before any reply arrives. Volley later
 * calls onResponse or onErrorResponse, and each wraps its input in a
 * CelebrationSubscriptionResponse and sets it as the value.
 */
package com.seltafen.zenvovio.celebration.celebrationsubscription.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.celebration.celebrationsubscription.response.CelebrationSubscriptionResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class CelebrationSubscriptionTask() : Response.Listener<JSONObject>,
    Response.ErrorListener {

    /**
     * One LiveData per task instance, so every fetch on the same task posts to the same observers.
     */
    private var responseLiveData: MutableLiveData<CelebrationSubscriptionResponse> = MutableLiveData()

    fun fetchCelebrationOptions(): MutableLiveData<CelebrationSubscriptionResponse> {

        val url = EDUrl.forCelebrationOption(4.0, "pass/landing", null)

        val request = FormEncodedRequest(Request.Method.GET, url, this, this)

        AppLog.logInfo(CelebrationSubscriptionTask::class.java.simpleName, url)

        Network.getRequestQueue().add(request)
        return responseLiveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(CelebrationSubscriptionTask::class.java.simpleName, response.toString())
        // A null JSON reply sets the value to null and does not keep the previous response.
        responseLiveData.value = response?.let { CelebrationSubscriptionResponse(it) }

    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(CelebrationSubscriptionTask::class.java.simpleName, error?.message)
        // A null error likewise posts null, so observers must handle a null value.
        responseLiveData.value  = error?.let { CelebrationSubscriptionResponse(it) }
    }
}
