/*
 * Requests discount-calculator data for a restaurant and writes the result into a LiveData the
 * caller supplies. fetchDiscount stores that LiveData and queues a GET unless one is already
 * pending. Volley's callbacks then clear the flag and post a DiscountCalculatorResponse built from
 * the JSON or from the error.
 */
package com.seltafen.zenvovio.restaurantdetail.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.DiscountCalculatorResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class DiscountCalculatorTask : Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * The "in" projection lets callers pass a LiveData typed to any supertype of
     * DiscountCalculatorResponse.
     */
    private var liveData: MutableLiveData<in DiscountCalculatorResponse>? = null
    private var loading: Boolean = false

    fun fetchDiscount(liveData: MutableLiveData<in DiscountCalculatorResponse>?, restaurantId: String?) {
        // Stored before the loading check, so a call made during a pending request redirects that
        // request's result to the newest LiveData without sending another request.
        this.liveData = liveData
        if (loading)
            return
        loading = true
        val url = EDUrl.discountCalculatorUrl(restaurantId)
        AppLog.logInfo(DiscountCalculatorTask::class.java.simpleName, url)
        val task = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(task)
    }

    override fun onResponse(response: JSONObject) {
        loading = false
        com.seltafen.zenvovio.util.AppLog.logLong(DiscountCalculatorTask::class.java.simpleName, response.toString())
        liveData?.value = DiscountCalculatorResponse(response)
    }

    override fun onErrorResponse(error: VolleyError) {
        loading = false
        AppLog.logDebug(DiscountCalculatorTask::class.java.simpleName, error.localizedMessage)
        // Errors are delivered through the same LiveData via the error constructor.
        liveData?.value = DiscountCalculatorResponse(error)
    }
}
