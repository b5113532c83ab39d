/*
 * Fetches the current user's card details with a Volley GET and posts the response or error to one
 * LiveData owned by the task. The user id is read from SharedPref each time fetchCardUserDetails
 * runs, so the request uses whichever id is stored at that moment. The LiveData is returned before
 * the result arrives.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.ApiRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.CardUserDetailsResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class CardUserDetailsTask: Response.Listener<JSONObject>, Response.ErrorListener {

    private val observableCardUserData: MutableLiveData<CardUserDetailsResponse> by lazy {
        MutableLiveData<CardUserDetailsResponse>()
    }

    fun fetchCardUserDetails(): MutableLiveData<CardUserDetailsResponse> {
        val url = EDUrl.forCardUserDetails(4.1, SharedPref.getUserId())
        val request = ApiRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(CardUserDetailsTask::class.java.simpleName, url)
        Network.getRequestQueue().add(request)
        return observableCardUserData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(CardUserDetailsTask::class.java.simpleName, "Response : $response")
        observableCardUserData.postValue(CardUserDetailsResponse(response))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logError(CardUserDetailsTask::class.java.simpleName, "Error : ${error?.message}", null)
        // Errors are posted as a CardUserDetailsResponse built from the VolleyError. A null error
        // posts nothing, which leaves observers without a value.
        error?.let { observableCardUserData.postValue(CardUserDetailsResponse(it)) }
    }
}
