/*
 * Fetches PayEazy transactions by GET and writes a PayEazyTransactionsResponse, built from the
 * JSON or from the Volley error, to the LiveData passed in. The caller owns that LiveData, so
 * several fetches can share it and each result overwrites the last.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PayEazyTransactionsResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class UrlFetchTask(
    private var liveData: MutableLiveData<Any>,
    private val apiError: MutableLiveData<Any>
) :
    Response.Listener<Any>, Response.ErrorListener {

    fun fetchUrl(url: String?) {

        // A null or empty url falls back to the default transactions URL; any other value is used
        // as given.
        val url = if (StringUtils.isNullOrEmpty(url)) {
            EDUrl.payeazyTransactionsUrl()
        } else url

        AppLog.logInfo(UrlFetchTask::class.java.simpleName, " url : " + url)

        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)
    }

    fun handleResponse(response: JSONObject?) {
        AppLog.logInfo(UrlFetchTask::class.java.simpleName, response?.toString() ?: "")

        liveData.value = PayEazyTransactionsResponse(response)
    }

    override fun onErrorResponse(error: VolleyError) {
        // Errors go to the same LiveData as successes and are not logged.
        liveData.value = PayEazyTransactionsResponse(error)
    }


    override fun onResponse(response: Any) {
        handleResponse(response as JSONObject)
    }

}
