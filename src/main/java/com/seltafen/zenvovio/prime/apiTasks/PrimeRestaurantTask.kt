/*
 * Fetches the prime restaurant list for the saved city code and the given filters and location
 * over HTTP GET. fetchPrimeRestaurants queues the request and returns the LiveData before any
 * reply, and the reply later reaches onResponse or onErrorResponse, which both write to that same
 * LiveData as a RestaurantResponse.
 */
package com.seltafen.zenvovio.prime.apiTasks

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.prime.response.RestaurantResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class PrimeRestaurantTask: Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Built on first use and then kept, so every fetch on one task returns and updates this same
     * object, and observers see only the latest result.
     */
    private val liveData by lazy {
        createLiveData()
    }

    private fun createLiveData() = MutableLiveData<RestaurantResponse?>()

    fun fetchPrimeRestaurants(item: HashMap<String, String>, queryString: String?, location: Location?): MutableLiveData<RestaurantResponse?> {
        var url = EDUrl.forPrimeRestaurant(4.5, SharedPref.getCityCode(), "prime", item, location)
        // The query is joined with '&' if the URL already has a '?', else with '?': "a?x=1" plus
        // "y=2" gives "a?x=1&y=2", and "a" plus "y=2" gives "a?y=2".
        queryString?.let {
            url = url.plus((if (url.contains("?")) '&' else '?')).plus(it)
        }
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(PrimeRestaurantTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(PrimeRestaurantTask::class.java.simpleName, "Response : $response")
        // A null body stores null, so observers must handle a null value.
        liveData.value = response?.let { RestaurantResponse(it) }
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(PrimeRestaurantTask::class.java.simpleName, "Error : " + error?.message)
        // A null error leaves the previous value in place.
        error?.let {
            liveData.value = RestaurantResponse(it)
        }
    }
}
