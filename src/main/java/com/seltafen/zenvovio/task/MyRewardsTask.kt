/*
 * Loads rewards by GET and writes the parsed result into a MutableLiveData that the caller passes
 * in. fetchRewards keeps a reference to that observable. It uses the given URL when that URL is
 * non-empty and falls back to the default rewards URL otherwise, so a caller can request a
 * different address.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.MyRewardsResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class MyRewardsTask : Response.Listener<JSONObject?>, Response.ErrorListener {
    private var rewardsLiveData: MutableLiveData<com.seltafen.zenvovio.response.MyRewardsResponse>? = null
    fun fetchRewards(mObservable: MutableLiveData<com.seltafen.zenvovio.response.MyRewardsResponse>, url: String?) {
        rewardsLiveData = mObservable
        val defaultUrl = EDUrl.myRewardsUrl()
        var apiUrl = url
        if (StringUtils.isNullOrEmpty(url)) {
            apiUrl = defaultUrl
        }
        AppLog.logInfo(javaClass.simpleName, " url : $apiUrl")
        val jsonArrayRequest = FormEncodedRequest(Request.Method.GET, apiUrl, this, this)
        Network.getRequestQueue().add(jsonArrayRequest)
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(javaClass.simpleName, "Response : $response")
        // setValue must run on the main thread, and the observable written is the one stored by
        // the latest fetchRewards call.
        rewardsLiveData?.setValue(com.seltafen.zenvovio.response.MyRewardsResponse(response, 0L))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(javaClass.simpleName, "Error : ${error?.message}")
        // A null error is only logged and nothing is written.
        if (error != null) {
            rewardsLiveData?.setValue(com.seltafen.zenvovio.response.MyRewardsResponse(error, 0L))
        }
    }
}
