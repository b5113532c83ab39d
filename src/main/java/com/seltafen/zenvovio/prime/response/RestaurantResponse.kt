/*
 * Wraps the prime restaurant reply. The JSON constructor uses Gson to turn its "data" value into
 * one RestaurantData object, and after a VolleyError restaurantData stays null.
 */
package com.seltafen.zenvovio.prime.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.prime.model.RestaurantData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class RestaurantResponse : BaseResponse {

    var restaurantData: RestaurantData? = null
        private set

    constructor(volleyError: VolleyError) : super(volleyError)

    constructor(response: JSONObject) : super(response) {
        restaurantData = parseRestaurantData(response)
    }

    /**
     * The result is a single RestaurantData parsed from "data". A missing "data" key or a mapping
     * failure is logged, handed to handleException together with null, and gives a null result.
     */
    fun parseRestaurantData(response: JSONObject): RestaurantData? {
        var restaurantsList: RestaurantData? = null
        try {
            restaurantsList =
                Gson().fromJson(
                    response.get("data").toString(),
                    RestaurantData::class.java
                )
        } catch (exception: Exception) {
            AppLog.logDebug(RestaurantResponse::class.java.simpleName, exception.message)
            handleException(exception, null)
        }
        return restaurantsList
    }
}
