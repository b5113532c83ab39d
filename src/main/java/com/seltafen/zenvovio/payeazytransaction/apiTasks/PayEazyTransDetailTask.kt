/*
 * Fetches PayEazy transaction details for a reference id and amount with a Volley GET request, and
 * reports the outcome through one LiveData. The task handles both success and failure itself,
 * wrapping either the JSON body or the VolleyError in a PayEazyTransactionResponse, so observers
 * read a single stream for both. Every fetch on the same task returns the same LiveData object.
 */
package com.seltafen.zenvovio.payeazytransaction.apiTasks

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PayEazyTransactionResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class PayEazyTransDetailTask : Response.ErrorListener, Response.Listener<JSONObject> {

    private val responseLiveData: MutableLiveData<PayEazyTransactionResponse> by lazy {
        MutableLiveData()
    }

    fun fetchDetails(payEazyReferenceId: String?, amount: String?): MutableLiveData<PayEazyTransactionResponse> {
        val url = EDUrl.payeazyTransactionUrl(payEazyReferenceId, amount)
        AppLog.logInfo(PayEazyTransDetailTask::class.java.simpleName, " url : " + url)
        FormEncodedRequest(Request.Method.GET, url, this, this).run {
            Network.getApiRequestQueue().add(this)
        }
        return responseLiveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(
            PayEazyTransDetailTask::class.java.simpleName,
            response?.toString() ?: ""
        )
        // A null body is only logged and leaves the LiveData value unchanged, so observers are not
        // notified.
        response?.let {
            responseLiveData.value = PayEazyTransactionResponse(it)
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(
            PayEazyTransDetailTask::class.java.simpleName,
            error.localizedMessage
        )
        responseLiveData.value = PayEazyTransactionResponse(error)
    }
}
