/*
 * Builds trends data in one of two shapes. The two-argument constructor reads a single Trends
 * object from a "data" object. The filtered constructor reads a Trends list from a "data" array,
 * along with a next page link and filter names. Both parse with Gson and pass any failure to
 * handleException, and the error constructor still records the filtered flag.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.Trends
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONException
import org.json.JSONObject

/**
 * Class to generate TrendsResponse data from Trends API json response.
 */
class TrendsResponse : BaseResponse {

    var trendList: List<Trends>? = null
        private set

    var trends: Trends? = null
        private set

    var nextLink: String? = null
        private set

    var filtered: Boolean = false
        private set
    var filters: ArrayList<String>? = null
        private set
    var appliedFilter: String? = null
        private set

    constructor(trendsRawJsonResponse: JSONObject, requestTime: Long) : super(
        trendsRawJsonResponse,
        requestTime
    ) {
        nextLink = null
        filtered = false

        try {
            val trendsData = rawJson.getJSONObject("data")
            trends = Gson().fromJson(trendsData.toString(), Trends::class.java)
        } catch (e: Exception) {
            handleException(e, null)
        }
    }

    constructor(
        trendsRawJsonResponse: JSONObject,
        requestTime: Long,
        filtered: Boolean
    ) : super(trendsRawJsonResponse, requestTime) {
        nextLink = null
        this.filtered = filtered
        try {
            parseTrendList()
            parseFilters()
        } catch (e: Exception) {
            handleException(e, null)
        }
    }

    constructor(error: VolleyError, requestTime: Long, filtered: Boolean) : super(
        error,
        requestTime
    ) {
        this.filtered = filtered
    }


    /**
     * A missing links object or next link just leaves nextLink null. A missing data array instead
     * throws, which also skips parseFilters.
     */
    @Throws(JSONException::class)
    private fun parseTrendList() {
        val trendsData = rawJson.getJSONArray("data")
        trendList = Gson().fromJson(
            trendsData.toString(),
            TrendListTypeToken().type
        )
        try {
            nextLink = rawJson.getJSONObject("links").getString("next")
        } catch (ignore: Exception) {
            nextLink = null
        }
    }

    @Throws(JSONException::class)
    private fun parseFilters() {
        // filters stays null when the response has no filters array, and appliedFilter becomes an
        // empty string when filter_applied is absent.
        val jsonArray = rawJson.optJSONArray("filters")
        jsonArray?.let {
            filters = ArrayList()
            for (i in 0 until jsonArray.length()) {
                filters!!.add(jsonArray.getString(i))
            }
        }
        appliedFilter = rawJson.optString("filter_applied")
    }

    /**
     * Carries the generic type ArrayList<Trends> to Gson, which a plain class literal cannot
     * express.
     */
    class TrendListTypeToken : TypeToken<ArrayList<Trends>>()
}
