/*
 * Fetches deals for a city and deal type with a GET request and publishes a DealsResponse through
 * one LiveData that later calls reuse. A loading flag is set in fetchDeals and cleared in both
 * callbacks, so only one request runs at a time. Calls made while it runs return the existing
 * LiveData and leave cityId and dealType unchanged.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.ApiJsonRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.DealsResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONException
import org.json.JSONObject

class DealsTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var result: MutableLiveData<DealsResponse>? = null
    private var cityId: String? = null
    private var dealType: String? = null
    private var loading: Boolean = false


    fun fetchDeals(id: String?, type: String?): MutableLiveData<DealsResponse> {
        if (result == null) {
            result = MediatorLiveData()
        }

        if (loading) return result!!

        cityId = id
        dealType = type
        loading = true

        val url = EDUrl.forDeal(
            id, type
        )

        AppLog.logDebug(this.javaClass.simpleName, url)

        val request = ApiJsonRequest(Request.Method.GET, url, this, this)
        Network.getRequestQueue().add(request)

        return result!!
    }

    override fun onResponse(response: JSONObject) {
        loading = false
        AppLog.logDebug(this.javaClass.simpleName, response.toString())

        // Stays null if parsing throws.
        var dealsResponse: DealsResponse? = null

        try {
            dealsResponse = DealsResponse(response)
        } catch (e: JSONException) {
            // After a JSONException the stack trace is printed and null is posted, so observers
            // must treat a null value as a failed parse.
            e.printStackTrace()
        }

        result!!.postValue(dealsResponse)
    }

    override fun onErrorResponse(error: VolleyError) {
        loading = false
        AppLog.logError(this.javaClass.simpleName, error.localizedMessage, null)

        result!!.postValue(DealsResponse(error))
    }

}
