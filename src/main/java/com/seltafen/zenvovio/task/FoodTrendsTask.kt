/*
 * Fetches food-trend data and posts a TrendsResponse on the event bus, tagged with the caller's
 * request id. The constructor chooses the mode. In trend mode a single trend is fetched from
 * version 4.1 together with the user id. In list mode the version 4.0 list is fetched with the
 * location and an optional filter, or a caller-supplied URL is used if one is given. call() queues
 * the GET, and the callbacks post the result.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.TrendsResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject
import java.util.concurrent.Callable

class FoodTrendsTask : Callable<Void?>, Response.Listener<Any?>, Response.ErrorListener {
    private var requestId: Long = 0
    private var trend: String?
    private var showProgress = false
    private var filter: String? = null
    private var overrideUrl: String?

    constructor(trend: String?, id: Long) {
        // Trend mode: overrideUrl and filter stay null, so call() always builds the 4.1 trend URL.
        requestId = id
        showProgress = false
        this.trend = trend
        overrideUrl = null
    }

    /**
     * List mode: trend is null. A null url falls back to the 4.0 list URL built from filter and
     * location.
     */
    constructor(id: Long, showProgress: Boolean, url: String?, filter: String?) {
        requestId = id
        this.showProgress = showProgress
        this.filter = filter
        overrideUrl = url
        trend = null
    }

    override fun call(): Void? {
        // The 4.0 URL is always built first and then replaced if needed: trend takes priority over
        // overrideUrl, and overrideUrl takes priority over the built URL.
        val urlBuilder = EDUrl(4.0, *arrayOf("food-trends"))
        if (filter != null) {
            urlBuilder.addParam("filter", filter!!)
        }
        urlBuilder.addParam("location", SharedPref.getLocation())
        var url = urlBuilder.build()
        if (trend != null) {
            url = EDUrl(4.1, *arrayOf("food-trends", trend!!)).custId(SharedPref.getUserId())
                .build()
        } else if (null != overrideUrl) {
            url = overrideUrl.toString()
        }
        val request: Request<*> = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)
        AppLog.logDebug(FoodTrendsTask::class.java.simpleName, "url = $url")
        return null
    }

    fun handleResponse(response: JSONObject) {
        AppLog.logInfo(FoodTrendsTask::class.java.simpleName, "$response")
        // Trend-mode responses are built without showProgress, which is false in that mode anyway.
        // Errors pass it in both modes.
        if (trend == null) {
            BusProvider.bus.post(TrendsResponse(response, requestId, showProgress))
        } else {
            BusProvider.bus.post(TrendsResponse(response, requestId))
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(FoodTrendsTask::class.java.simpleName, error.localizedMessage)
        BusProvider.bus.post(TrendsResponse(error, requestId, showProgress))
    }

    override fun onResponse(response: Any?) {
        handleResponse(response as JSONObject)
    }
}
