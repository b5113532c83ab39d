/*
 * Fetches restaurant offers with a GET request and posts a RestaurantDetailExtrasResponse, built
 * from the JSON or from the error, to a LiveData created with the instance. fetchCnyDeals takes
 * the base URL from EDUrl.restaurantOffersUrl, merges in the raw dealType query string, queues the
 * request and returns the LiveData. Volley then calls onResponse or onErrorResponse on this
 * object. It keeps no loading flag, so every call sends a new request and all results land on the
 * same LiveData.
 */
package com.seltafen.zenvovio.restaurantdetail.task

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.RestaurantDetailExtrasResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class CNYDealsTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * One LiveData per instance, returned by every fetch.
     */
    private val liveData = MutableLiveData<RestaurantDetailExtrasResponse>()
    /**
     * Copies src's parameters, one first value per name, into builder, then appends toMerge's
     * except "date", so the base URL's date wins; any other name found in both is appended twice.
     */
    private fun mergeQueryParams(src: Uri, toMerge: Uri?, builder: Uri.Builder): Uri.Builder {
        val paramsSrc = src.queryParameterNames
        paramsSrc.forEach {
            builder.appendQueryParameter(it, src.getQueryParameter(it))
        }
        val paramsMerge = toMerge?.queryParameterNames
        paramsMerge?.apply {
            for (it in this) {
                if (it != "date")
                    builder.appendQueryParameter(it, toMerge.getQueryParameter(it))
            }
        }
        return builder
    }

    fun fetchCnyDeals(
        dealType: String,
        date: String,
        time: String,
        pax: String,
        requestScreen: String,
        includeSlotsUnv: Boolean,
        resCode: String
    ): MutableLiveData<RestaurantDetailExtrasResponse> {


        val url = EDUrl.restaurantOffersUrl(5.2, date, pax, time, requestScreen, includeSlotsUnv, resCode)

        val uri = Uri.parse(url)
        // dealType is read as a query string such as "a=1&b=2"; the "dummy?" prefix lets Uri split
        // it into parameters.
        val queryUri = Uri.parse("dummy?$dealType")
        // Cleared so mergeQueryParams re-adds the base parameters only once.
        val builder = uri.buildUpon().clearQuery()
        val requestUrl = mergeQueryParams(uri, queryUri, builder).toString()

        val task = FormEncodedRequest(Request.Method.GET, requestUrl, this, this)
        AppLog.logInfo(CNYDealsTask::class.java.simpleName, requestUrl)
        Network.getApiRequestQueue().add(task)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        com.seltafen.zenvovio.util.AppLog.logInfo(CNYDealsTask::class.java.simpleName, response.toString())
        // A null response posts null instead of a parsed object.
        liveData.value = response?.let { RestaurantDetailExtrasResponse(it) }
    }

    override fun onErrorResponse(error: VolleyError?) {
        com.seltafen.zenvovio.util.AppLog.logDebug(CNYDealsTask::class.java.simpleName, error?.message)
        // Likewise a null error posts null.
        liveData.value = error?.let { RestaurantDetailExtrasResponse(it) }
    }
}
