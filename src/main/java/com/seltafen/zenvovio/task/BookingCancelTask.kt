/*
 * Cancels a booking with a form-encoded PUT that sets status to "cancelled", adding an optional
 * reason, remark and allow-cancellation flag. The outcome comes back as a BookingDetailResponse on
 * a MediatorLiveData. call() raises the shared blocking-API flag in SharedPref and queues the
 * request. Whichever Volley callback fires then lowers the flag and posts into the same LiveData
 * that call() returned.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.BookingDetailResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import java.util.concurrent.Callable
import org.json.JSONObject

class BookingCancelTask(
    private val bookingId: String?,
    private val reason: String?,
    private val remark: String?,
    private val allowCancellation: Boolean
) : Callable<MediatorLiveData<BookingDetailResponse>>, Response.Listener<JSONObject>,
    Response.ErrorListener {
    /**
     * Created lazily in call() and then kept, so calling call() again on one instance returns the
     * same LiveData, and both requests post into it.
     */
    private var result: MediatorLiveData<BookingDetailResponse>? = null

    private fun buildParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params["type"] = "status"
        params["status"] = "cancelled"
        // Reason and remark are added only when StringUtils reports them non-empty, so the !!
        // after each check never meets null.
        if (StringUtils.isNotEmpty(reason)) {
            params["reason"] = reason!!
        }
        if (StringUtils.isNotEmpty(remark)) {
            params["remark"] = remark!!
        }
        // The flag is sent as "1" only when true; when false the key is left out entirely rather
        // than sent as "0".
        if (allowCancellation) {
            params["allow_cancellation"] = "1"
        }
        return params
    }

    override fun call(): MediatorLiveData<BookingDetailResponse> {
        if (result == null) {
            result = MediatorLiveData()
        }
        SharedPref.setBlockingApiCall(true)
        val url = EDUrl.versionedPathUrl(bookingId ?: "")
        val request = FormPostRequest(Request.Method.PUT, url, buildParams(), this, this)
        AppLog.logInfo(BookingDetailTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return result!!
    }

    fun handleResponse(jsonObject: JSONObject?) {
        SharedPref.setBlockingApiCall(false)
        AppLog.logInfo(BookingCancelTask::class.java.simpleName, "Response : $jsonObject")
        // A null body posts null rather than a response object, so observers of the LiveData must
        // accept a null value.
        result?.postValue(
            if (jsonObject == null) null else BookingDetailResponse(jsonObject)
        )
    }

    override fun onErrorResponse(error: VolleyError?) {
        SharedPref.setBlockingApiCall(false)
        AppLog.logDebug(
            BookingCancelTask::class.java.simpleName,
            "Error : " + error?.message
        )
        // Mirrors handleResponse: the flag is lowered first, and a null error likewise posts null.
        result?.postValue(if (error == null) null else BookingDetailResponse(error))
    }

    override fun onResponse(response: JSONObject) {
        handleResponse(response)
    }
}
