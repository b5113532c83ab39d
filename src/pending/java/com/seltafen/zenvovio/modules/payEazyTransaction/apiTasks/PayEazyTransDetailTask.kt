/*
 * Fetches the details of one PayEazy transaction with a GET request on the shared Volley queue and
 * delivers the result through a single LiveData. fetchTransactionDetails queues the request and
 * returns that LiveData at once. The value arrives later through onResponse or onErrorResponse,
 * since this object is passed as both listeners. There is no in-flight guard, so overlapping calls
 * each send a request.
 */
package com.seltafen.zenvovio.modules.payEazyTransaction.apiTasks

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.ApiJsonRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.TransactionResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class PayEazyTransDetailTask : Response.ErrorListener, Response.Listener<JSONObject> {

    /**
     * Created on first use and kept for the task's lifetime, so every fetch returns the same
     * instance to observe.
     */
    private val mAllTransactionResponse by lazy { MutableLiveData<TransactionResponse>() }

    private fun getAllTransactionResponse(): MutableLiveData<TransactionResponse> {
        return mAllTransactionResponse
    }

    fun fetchTransactionDetails(
        type: String?, id: String?
    ): MutableLiveData<TransactionResponse> {

        val url = EDUrl.forPayEazyTransactionDetail(type, id)

        AppLog.logDebug(PayEazyTransDetailTask::class.java.simpleName, " url : $url")

        val request = ApiJsonRequest(Request.Method.GET, url, this, this)
        Network.getRequestQueue().add(request)

        return getAllTransactionResponse()

    }

    override fun onResponse(response: JSONObject?) {

        AppLog.logDebug(
            PayEazyTransDetailTask::class.java.simpleName, response?.toString() ?: ""
        )

        // A null body is only logged, and observers get no value for that response.
        response?.let {
            getAllTransactionResponse().n(TransactionResponse(it))
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logError(
            PayEazyTransDetailTask::class.java.simpleName, error.localizedMessage
        , null)
        getAllTransactionResponse().n(TransactionResponse(error))
    }

}
