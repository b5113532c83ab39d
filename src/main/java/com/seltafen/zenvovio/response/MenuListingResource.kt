/*
 * Turns a menu reply into a MenuListingData by giving Gson the JSON text of its "data" object, and
 * passes requestTime to the base unchanged.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.seltafen.zenvovio.model.MenuListingData
import org.json.JSONObject

/**
 * A restaurant's takeaway menu: sections, items and charges, read from "data".
 */
class MenuListingResource : BaseResponse {
    private var data: MenuListingData? = null

    constructor(response: JSONObject?, requestTime: Long) : super(response, requestTime) {
        response?.optJSONObject("data")?.let {
            data = Gson().fromJson(it.toString(), MenuListingData::class.java)
        }
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)

    /**
     * Null after the error constructor, or when "data" is absent or not an object.
     */
    fun getData(): MenuListingData? = data
}
