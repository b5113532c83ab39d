/*
 * Fetches all deals for a restaurant and date with one GET request at a time and publishes an
 * AllDealsResponse, or null when parsing fails, through a LiveData reused across calls. fetchDeals
 * stores its arguments, sets the loading flag and queues the request. Volley then calls onResponse
 * or onErrorResponse on this object, which clear the flag and post the result.
 */
package com.seltafen.zenvovio.restaurantdetail.task

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.restaurantdetail.response.AllDealsResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONException
import org.json.JSONObject

class DealsTask : Response.Listener<JSONObject>, Response.ErrorListener {
    private var restaurantId: String? = null
    private var loading: Boolean = false
    private var requestDate: String? = null
    /**
     * Created as a MediatorLiveData on the first fetch but used here only through the
     * MutableLiveData interface.
     */
    private var liveData: MutableLiveData<AllDealsResponse?>? = null

    fun fetchDeals(restaurantId: String?, requestDate: String?): MutableLiveData<AllDealsResponse?> {

        if (liveData == null) {
            liveData = MediatorLiveData()
        }

        // While a request is pending, the new arguments are ignored and the existing LiveData is
        // returned.
        if (loading)
            return liveData!!

        this.restaurantId = restaurantId
        this.requestDate = requestDate
        loading = true

        val url = EDUrl.dealsUrl(restaurantId, requestDate)
        AppLog.logInfo(DealsTask::class.java.simpleName, url)
        val task = FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(task)

        return liveData!!
    }

    override fun onResponse(response: JSONObject) {
        loading = false
        val simpleName = DealsTask::class.java.simpleName
        val string = response.toString()
        AppLog.logInfo(simpleName, string)
        var liveValue: AllDealsResponse? = null
        // A JSONException from the parser is caught, so observers receive null instead of the
        // callback throwing.
        try {
            liveValue = AllDealsResponse(response)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // fetchDeals creates liveData before any request is queued, so it is set when this runs.
        liveData!!.value = liveValue
    }

    override fun onErrorResponse(error: VolleyError) {
        loading = false
        AppLog.logDebug(DealsTask::class.java.simpleName, error.localizedMessage)
        liveData!!.value = AllDealsResponse(error)
    }
}
