/*
 * Turns a paged leaderboard JSON body into items, a next-page link and page metadata. The JSON
 * constructor parses after the base constructor has run. The error constructor leaves items and
 * nextPageUrl null and pageInfo at its defaults.
 */
package com.seltafen.zenvovio.model

import com.android.volley.VolleyError
import com.seltafen.zenvovio.response.BaseResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

class PagedListResponse : BaseResponse {
    var items: ArrayList<LeaderboardListingData>? = null
        private set
    val pageInfo: PageInfo = PageInfo()
    var nextPageUrl: String? = null
        private set

    constructor(volleyError: VolleyError, requestTime: Long) : super(volleyError, requestTime)
    constructor(jsonObject: JSONObject?, requestTime: Long) : super(jsonObject, requestTime) {
        parseData(jsonObject)
    }

    private fun parsePageInfo(meta: JSONObject) {
        pageInfo.currentPage = meta.optInt("current_page")
        pageInfo.perPage = meta.optString("per_page")
        pageInfo.totalCount = meta.optString("total")
    }

    fun parseData(jsonObject: JSONObject?) {
        if (jsonObject != null) {
            val dataArray: JSONArray? = jsonObject.optJSONArray("data")
            // A missing data array becomes the text "null", which Gson reads as null items rather
            // than an empty list.
            items = Gson().fromJson(
                dataArray.toString(),
                object : TypeToken<ArrayList<LeaderboardListingData>>() {}.type
            )
            // Yields null when links is absent, or when next is null or missing, since isNull is
            // true for absent keys; otherwise it yields the next string.
            nextPageUrl =
                if (this.rawJson.optJSONObject("links")?.isNull("next") != false) null
                else this.rawJson.optJSONObject("links").optString("next")
            // Without a meta object, pageInfo keeps its default values.
            val meta = this.rawJson.optJSONObject("meta")
            if (meta != null) {
                parsePageInfo(meta)
            }
        }
    }
}
