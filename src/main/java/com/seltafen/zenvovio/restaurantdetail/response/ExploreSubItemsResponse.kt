/*
 * Parses the "data" array of an explore response into exploreSubItems with Gson, and the error
 * constructor leaves the list null.
 */
package com.seltafen.zenvovio.restaurantdetail.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.ExploreSubItems
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class ExploreSubItemsResponse : BaseResponse {
    var exploreSubItems: ArrayList<ExploreSubItems>? = null
        private set

    constructor(e: VolleyError?) : super(e)

    private fun parseExploreSubItems(jsonData: JSONObject?) {
        try {
            // A null json throws at the !! and, like a Gson failure, is caught below, so the list
            // becomes empty rather than null. A missing "data" array leaves it null.
            val data = jsonData!!.optJSONArray("data")
            if (data != null)
                exploreSubItems = Gson().fromJson(data.toString(), ExploreSubItemsListType().type)
        } catch (e: Exception) {
            exploreSubItems = ArrayList()
        }
    }

    constructor(json: JSONObject?) : super(json) {
        AppLog.logInfo(ExploreSubItemsResponse::class.java.simpleName, json.toString())
        parseExploreSubItems(json)
    }

    internal class ExploreSubItemsListType : TypeToken<ArrayList<ExploreSubItems>>()
}
