/*
 * Loads explore feed pages and posts each result to a shared live data. fetchExplore either starts
 * a fresh feed or continues one. A call with no URL and no page offset discards the old live data
 * and cancels the pending request, while paging calls reuse it. The loading flag allows at most
 * one request in flight per feed; the callbacks clear it and post an ExploreResponse built from
 * the JSON or the error.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ExploreResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class ExploreTask() : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * True from queueing a request until its callback runs; also reset whenever a fresh feed
     * starts.
     */
    private var loading = false
    private var liveData: MutableLiveData<ExploreResponse>? = null
    /**
     * Kept so that a fresh feed can cancel the previous request; a cancelled Volley request
     * delivers no callback, so it cannot post into the replacement live data.
     */
    private var pending: Request<*>? = null
    fun fetchExplore(
        url: String?,
        pageOffset: String?,
        geoLocation: String? = null
    ): MutableLiveData<ExploreResponse> {
        // For example, fetchExplore(null, null) always resets. fetchExplore(null, "20") reuses the
        // live data, and if a request is still loading it returns without queueing another.
        if (liveData == null || (StringUtils.isNullOrEmpty(url) && StringUtils.isNullOrEmpty(pageOffset))) {
            liveData = MutableLiveData()
            pending?.cancel()
            loading = false
        }
        // A request is already in flight; its result will arrive on the same live data
        if (loading) {
            return liveData!!
        }
        loading = true;
        var requestUrl: String?
        if (url != null) {
            requestUrl = url
            if (SharedPref.isReferralBannerClosed())
                // A caller-supplied URL is used as is, with the banner flag appended; the &
                // separator presumes the URL already carries a query string.
                requestUrl += "&bannerclose=" + SharedPref.isReferralBannerClosed()
        } else {
            val edUrl = if (StringUtils.isNullOrEmpty(pageOffset)) EDUrl(
                5.4,
                "explore",
                SharedPref.getCityName()
            ) else EDUrl(5.4, "explore", SharedPref.getCityName(), pageOffset)
            if (SharedPref.isReferralBannerClosed())
                edUrl.addParam("bannerclose", SharedPref.isReferralBannerClosed().toString())
            if (StringUtils.isNotNullOrEmpty(geoLocation))
                edUrl.addParam("lat_long", geoLocation)
            // Built from version 5.4, the explore path and the saved city name, adding the page
            // offset and lat_long only when they are present.
            requestUrl = edUrl.build()
        }
        AppLog.logInfo(ExploreTask::class.java.simpleName, requestUrl)
        val request = FormEncodedRequest(Request.Method.GET, requestUrl, this, this)
        pending = request
        Network.getApiRequestQueue().add(request)

        return liveData!!
    }


    override fun onResponse(response: JSONObject) {
        loading = false
        AppLog.logInfo(ExploreTask::class.java.simpleName, response.toString())
        liveData!!.postValue(ExploreResponse(response))
    }

    override fun onErrorResponse(error: VolleyError) {
        loading = false
        AppLog.logDebug(ExploreTask::class.java.simpleName, error.localizedMessage)
        liveData!!.postValue(ExploreResponse(error))
    }
}
