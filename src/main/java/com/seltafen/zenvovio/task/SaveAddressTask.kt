/*
 * Saves an address with a Volley PUT, optionally tied to a restaurant, and posts the result to a
 * LiveData owned by the task. Both public entry points go through saveAddressForRestaurant. It
 * builds the form parameters, queues the request with the task as listener and returns the
 * LiveData before any result arrives.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.ApiRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.SaveAddressResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class SaveAddressTask: Response.Listener<JSONObject>, Response.ErrorListener {

    private val liveData: MutableLiveData<SaveAddressResponse> by lazy {
        MutableLiveData<SaveAddressResponse>()
    }

    /**
     * The address JSON is sent as a single string field, and the restaurant fields are added only
     * when they are non-empty. For example, restaurantId "12" with a null lat-long gives only
     * address and restaurant_id.
     */
    private fun buildRequestParams(addressObj: JSONObject, restaurantId: String?, restaurantLatLong: String?): Map<String, String> {
        val params = HashMap<String, String>()
        val address=addressObj.toString()
        params["address"] = address

       if (StringUtils.isNotNullOrEmpty(restaurantId))
           params["restaurant_id"]="$restaurantId"

        if (StringUtils.isNotNullOrEmpty(restaurantLatLong))
            params["restaurant_latlong"]="$restaurantLatLong"

        return params
    }

    fun saveAddress(addressObj: JSONObject): MutableLiveData<SaveAddressResponse> {

        // With no restaurant values, the request carries only the address parameter.
        return saveAddressForRestaurant(addressObj, null, null)
    }

    fun saveAddressForRestaurant(addressObj: JSONObject, restaurantId: String?, restaurantLatLong: String?): MutableLiveData<SaveAddressResponse> {
        val url = EDUrl.forSaveAddress()
        AppLog.logInfo(SaveAddressTask::class.java.simpleName, " url : $url")
        val request = ApiRequest(Request.Method.PUT, url, buildRequestParams(addressObj, restaurantId, restaurantLatLong), this, this)
        Network.getRequestQueue().add(request)
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(SaveAddressTask::class.java.simpleName, "Response : $response")
        // Observers receive this on the main thread, even though the callback may post from
        // elsewhere.
        liveData.postValue(SaveAddressResponse(response, 0L))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logError(SaveAddressTask::class.java.simpleName, "Error : ${error?.message}", null)
        // A null error posts nothing.
        error?.let { liveData.postValue(SaveAddressResponse(it, 0L)) }
    }
}
