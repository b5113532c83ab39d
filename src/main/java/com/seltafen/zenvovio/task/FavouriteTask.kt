/*
 * Loads the user's favourite restaurants, either from a given paging URL or from the default
 * customer favourites endpoint. Each call queues a GET with this object as listener and returns
 * the same MediatorLiveData, which is created with the task. The callbacks post a
 * RestaurantListingResponse into that live data.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.RestaurantListingResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class FavouriteTask() : Response.Listener<JSONObject>,Response.ErrorListener {
    /**
     * Created once per task and never reassigned, so every loadFavourites call on this instance
     * reports to the same observers.
     */
    private val liveData: MediatorLiveData<RestaurantListingResponse> = MediatorLiveData()

    fun loadFavourites(url: String?) : MediatorLiveData<RestaurantListingResponse> {
        var fUrl : String? = url
        if (url == null){
            // Only a null url selects the default; an empty string is passed through as the
            // request URL.
            fUrl = EDUrl(4.1, "customers", SharedPref.getUserId(), "favourites").build()
        }
        AppLog.logInfo(FavouriteTask::class.java.simpleName, fUrl)
        val request = FormEncodedRequest(Request.Method.GET, fUrl, this, this)
        Network.getApiRequestQueue().add(request)

        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(FavouriteTask::class.java.simpleName, "Response : $response")
        // A null JSON body posts null rather than a response object, so observers must handle a
        // null value.
        val res = if (response != null) RestaurantListingResponse(response, 0) else null
        liveData.postValue(res)
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logInfo(FavouriteTask::class.java.simpleName, "Error : $error")
        val response = RestaurantListingResponse(error,0)
        liveData.postValue(response)
    }


}
