/*
 * Sends the account deletion request and reports its outcome through one LiveData per task
 * instance. requestDelete queues a form-encoded POST and returns that LiveData at once. Volley
 * later calls this object back, and either callback sets a wrapped response on it.
 */
package com.seltafen.zenvovio.modules.deleteAccount.model

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class DeleteAccountTask : Response.ErrorListener, Response.Listener<JSONObject> {

    /**
     * Created lazily and shared across calls, so repeated requests on one task report to the same
     * observers, with each new result replacing the last.
     */
    private val resultLiveData by lazy { createLiveData() }

    private fun getResult() = resultLiveData

    private fun createLiveData(): MutableLiveData<AccountDeletedResponse> = MutableLiveData()

    fun requestDelete(userId: String?): MutableLiveData<AccountDeletedResponse> {
        val url = EDUrl.disableAccountUrl(userId)

        AppLog.logInfo(DeleteAccountTask::class.java.simpleName, " url : $url")

        val request = FormEncodedRequest(Request.Method.POST, url, this, this)

        Network.getApiRequestQueue().add(request)

        return getResult()
    }

    override fun onResponse(response: JSONObject?) {

        AppLog.logInfo(DeleteAccountTask::class.java.simpleName, response?.toString() ?: "")

        // A null body sets nothing, so observers get no value for that reply.
        response?.let {
            getResult().value = AccountDeletedResponse(response)
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(DeleteAccountTask::class.java.simpleName, error.localizedMessage)

        getResult().value = AccountDeletedResponse(error)
    }

}
