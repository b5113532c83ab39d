/*
 * Sends a DELETE for one saved address and reports the outcome through a LiveData owned by the
 * task instance. The same LiveData is returned on every call, so repeated deletes on one instance
 * notify the same observers. Because postValue is used, a second result that arrives quickly may
 * replace the first before observers see it.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.ApiRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.DeleteAddressResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

/**
 * Class responsible for delete saved address
 */
class DeleteAddressTask: Response.Listener<JSONObject>, Response.ErrorListener  {

    private val observableAddressData: MutableLiveData<DeleteAddressResponse> by lazy {
        MutableLiveData<DeleteAddressResponse>()
    }

    fun deleteAddress(addressId : String): MutableLiveData<DeleteAddressResponse> {
        val url = EDUrl.forDeleteAddress(addressId)
        AppLog.logInfo(DeleteAddressTask::class.java.simpleName, " url : $url")
        val request = ApiRequest(Request.Method.DELETE, url, this, this)
        Network.getRequestQueue().add(request)
        return observableAddressData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(DeleteAddressTask::class.java.simpleName, "Response : $response")
        observableAddressData.postValue(DeleteAddressResponse(response, 0L))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logError(DeleteAddressTask::class.java.simpleName, "Error : ${error?.message}", null)
        // Errors are wrapped in the same response type as successes, so observers tell them apart
        // through DeleteAddressResponse. A null error posts nothing.
        error?.let { observableAddressData.postValue(DeleteAddressResponse(it, 0L)) }
    }
}
