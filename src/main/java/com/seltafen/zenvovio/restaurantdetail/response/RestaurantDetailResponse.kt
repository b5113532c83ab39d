/*
 * Parses the "data" object of a restaurant detail response into restaurantDetail and, if that
 * object holds an "error" key, into errorResponse2.
 */
package com.seltafen.zenvovio.restaurantdetail.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.response.EDErrorResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class RestaurantDetailResponse : BaseResponse {

    /**
     * When "data" is missing or Gson fails, this lateinit property is never set and reading it
     * throws UninitializedPropertyAccessException. The error constructor never sets it either.
     */
    lateinit var restaurantDetail: RestaurantData
        private set
    var errorResponse2: EDErrorResponse? = null
        private set

    constructor(json: JSONObject?) : super(json) {
        parseRestaurantData()
    }

    private fun parseRestaurantData() {
        try {
            // getJSONObject throws when "data" is missing, sending control to the catch and
            // handleServerError.
            val response = rawJson.getJSONObject("data")
            restaurantDetail = Gson().fromJson(
                response.toString(),
               RestaurantData::class.java
            )

            if (response.has("error")) {
                errorResponse2 = Gson().fromJson(
                    response.optJSONObject("error")?.toString(),
                    EDErrorResponse::class.java
                )
            }

        } catch (e: Exception) {
            AppLog.logDebug("mRestaurantDetail", e.message)
            handleServerError(e, defaultErrorMessage)
        }
    }

    constructor(e: VolleyError?) : super(e)
}
