/*
 * Posts a contact list to a contacts-status endpoint through the shared Volley queue and reports
 * the outcome through one LiveData. This instance is both response listeners, so success and error
 * post into the same LiveData. It is reused across calls on the instance, and values arrive
 * through postValue.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.JsonPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ApiResult
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class SyncContactsTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * The LiveData is created once, on first access, and shared by every call and callback.
     */
    private val liveDataLazy = lazy { createLiveData() }

    private val liveData
        get() = liveDataLazy.value

    private fun buildRequestBody(numbersList: ArrayList<*>): Map<String, String> {
        return HashMap<String, String>().apply {
            // Gson serialises the whole list into a single JSON string, e.g. ["123","456"].
            put("contacts", Gson().toJson(numbersList))

        }
    }

    private fun createLiveData(): MutableLiveData<ApiResult> {
        return MutableLiveData<ApiResult>()
    }

    fun syncContacts(numbersList: ArrayList<*>): MutableLiveData<ApiResult> {
        val url = EDUrl.forContactsStatus(4.0)
        AppLog.logDebug(SyncContactsTask::class.java.simpleName, url)
        val request = JsonPostRequest(url, buildRequestBody(numbersList), this, this)
        Network.getRequestQueue().add(request)

        // Returns before the response arrives; observers get the result later.
        return liveData
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logError(SyncContactsTask::class.java.simpleName, "Error : ${error?.message}", null)
        // A null error posts nothing, so observers see no value.
        error?.let { liveData.postValue(ApiResult(it)) }
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logDebug(SyncContactsTask::class.java.simpleName, "Response : $response")
        // A null response is still posted, wrapped in ApiResult.
        liveData.postValue(ApiResult(response))
    }
}
