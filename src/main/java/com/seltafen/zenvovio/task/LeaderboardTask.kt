/*
 * Posts a leaderboard query as form parameters and delivers the parsed page to a live data object
 * supplied by the caller. fetchLeaderboard stores that observable before queuing the request. The
 * callbacks later write to whichever observable was stored most recently.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.PagedListResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class LeaderboardTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var resultLiveData : MutableLiveData<PagedListResponse>? = null

    fun fetchLeaderboard(leaderBoardType: String?, nextUrl: String?, queryParam : Map<String, String>,
                         mObservable: MutableLiveData<PagedListResponse>?){
        resultLiveData = mObservable
        // A non-empty nextUrl takes precedence, and the type-based URL is built only when nextUrl
        // is null or empty.
        var url = nextUrl
        if(StringUtils.isNullOrEmpty(url)){
            url = EDUrl.leaderboardUrl(leaderBoardType)
        }

        AppLog.logInfo(LeaderboardTask::class.java.simpleName, " url : $url")
        val request = FormEncodedRequest(Request.Method.POST, url, queryParam, this, this)
        Network.getRequestQueue().add(request)
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(LeaderboardTask::class.java.simpleName, "Response : $response")
        // setValue must be called on the main thread, so this relies on the request queue
        // delivering callbacks there.
        resultLiveData?.setValue(PagedListResponse(response, 0L))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(LeaderboardTask::class.java.simpleName, "Error : ${error?.message}")
        // A null error posts nothing, so observers receive no value for it.
        if (error != null) {
            resultLiveData?.setValue(PagedListResponse(error, 0L))
        }
    }
}
