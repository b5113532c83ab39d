/*
 * Loads a restaurant list with a GET request and exposes it through one MediatorLiveData that is
 * created with the instance. loadRestaurants picks the URL and queues the request. This object's
 * Volley callbacks then post either the parsed response or the error into that same LiveData, so
 * repeated calls on one instance deliver their results to the same observers.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.RestaurantListResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class ChainRestaurantsTask :
    Response.Listener<JSONObject>,
    Response.ErrorListener {
    private val result: MediatorLiveData<RestaurantListResponse> = MediatorLiveData()
    private var url: String? = null

    companion object {
        private val TAG: String = ChainRestaurantsTask::class.java.simpleName
    }

    fun loadRestaurants(brand_url: String?): MediatorLiveData<RestaurantListResponse> {
        url = brand_url
        // A null or empty brand_url falls back to the brand listing URL built for the city code
        // stored in SharedPref.
        val url_to_load: String? = if (!StringUtils.isNullOrEmpty(url)) url
        else {
            EDUrl.restaurantsByBrandUrl(4.1, SharedPref.getCityCode())
        }
        AppLog.logInfo(TAG, " url : $url_to_load")
        val request = FormEncodedRequest(
            Request.Method.GET,
            url_to_load,
            this,
            this
        )
        Network.getApiRequestQueue().add(request)
        return result
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(ChainRestaurantsTask::class.java.simpleName, error!!.localizedMessage)
        // postValue hands the result to the main thread, whichever thread calls back.
        result.postValue(RestaurantListResponse(error))
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(ChainRestaurantsTask::class.java.simpleName, response.toString())
        result.postValue(RestaurantListResponse(response))
    }
}
