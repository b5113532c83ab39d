/*
 * Base response that keeps the restaurant id given to either constructor, whether the reply
 * succeeded or failed.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import org.json.JSONObject

class RestaurantResponse: BaseResponse {
    private var restaurantId: String? = null

    constructor(json: JSONObject?, id: String): super(json) {
        restaurantId = id
    }

    constructor(error: VolleyError?, id: String): super(error) {
        restaurantId = id
    }
}
