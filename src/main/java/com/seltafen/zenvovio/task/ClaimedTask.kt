/*
 * Loads the redemption history with a GET request and writes the result into a LiveData that the
 * caller supplies. fetchClaimed stores that LiveData in a field before queuing the request, so the
 * callbacks on this object deliver to whichever LiveData the most recent call passed in.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ClaimedListResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class ClaimedTask: Response.ErrorListener, Response.Listener<JSONObject> {

    private var liveData: MutableLiveData<ClaimedListResponse>? = null

    fun fetchClaimed(mObservable: MutableLiveData<ClaimedListResponse>, url: String?) {
        liveData = mObservable
        val defaultUrl = EDUrl.redemptionHistoryUrl()
        // Any non-empty url is used as given; a null or empty one falls back to
        // redemptionHistoryUrl.
        var url_new: String? =  if (!StringUtils.isNullOrEmpty(url)) url
                                else  defaultUrl
        AppLog.logInfo(ClaimedTask::class.java.simpleName, " url : $url_new")

        val request = FormEncodedRequest(Request.Method.GET, url_new, this, this)
        Network.getApiRequestQueue().add(request)
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(ClaimedTask::class.java.simpleName, "Response : $response")
        // Runs only after fetchClaimed has stored a LiveData; the safe call skips delivery if none
        // is set.
        liveData?.setValue(ClaimedListResponse(response))
    }

    override fun onErrorResponse(error: VolleyError?) {
        // A null error is dropped without touching the LiveData.
        error?.let {
            AppLog.logInfo(ClaimedTask::class.java.simpleName, "Response : ${it.message}")
            liveData?.setValue(ClaimedListResponse(it))
        }
    }
}
