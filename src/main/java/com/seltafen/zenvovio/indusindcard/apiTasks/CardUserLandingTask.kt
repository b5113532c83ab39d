/*
 * Requests card details with a Volley GET and reports them through one lazily created LiveData.
 * loadCardUserDetails reads the user id stored in SharedPref at call time, queues the request with
 * this task as both listeners and returns the LiveData at once. The reply later arrives as a
 * NewCardDetailsResponse built from either the body or the error.
 */
package com.seltafen.zenvovio.indusindcard.apiTasks

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.NewCardDetailsResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class CardUserLandingTask : Response.Listener<JSONObject>,
    Response.ErrorListener {

    private val liveData by lazy {
        MutableLiveData<NewCardDetailsResponse?>()
    }

    fun loadCardUserDetails(): MutableLiveData<NewCardDetailsResponse?> {
        // The id is read fresh on each call, so a load made after the stored id changes uses the
        // new value.
        val url = EDUrl.forCardUserDetails(
            4.2,
            SharedPref.getUserId()
        )
        val request = FormEncodedRequest(
            Request.Method.GET,
            url,
            this,
            this
        )
        AppLog.logInfo(CardUserLandingTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(CardUserLandingTask::class.java.simpleName, "Response : $response")
        liveData.setValue(
            if (response != null) NewCardDetailsResponse(response) else null
        )
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(CardUserLandingTask::class.java.simpleName, "Error : ${error?.message}")
        // A null error posts nothing.
        error?.let {
            liveData.setValue(NewCardDetailsResponse(error))
        }
    }
}
