/*
 * Parses a paged rewards response. The whole JSON is mapped into a MyRewardModel, paging numbers
 * come from "meta" and the next-page URL from "links". The error constructor leaves rewardModel
 * and nextUrl null and pageInfo at its defaults.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.MyRewardModel
import com.seltafen.zenvovio.model.PageInfo
import com.google.gson.Gson
import org.json.JSONObject

class MyRewardsResponse : BaseResponse {
    constructor(response: JSONObject?, requestTime:Long) : super(response, requestTime) {
        parseRewards(response)
    }

    constructor(error: VolleyError, requestTime:Long) : super(error, requestTime)

    var rewardModel : MyRewardModel? = null
        private set

    var nextUrl : String? = null
        private set

    var pageInfo = PageInfo()
        private set

    private fun parseRewards(response: JSONObject?) {
        // A null response leaves every result at its initial value.
        response?.let {
            rewardModel= Gson().fromJson(it.toString(),MyRewardModel::class.java)
            rawJson.optJSONObject("meta")?.let {
                parseMeta(it)
            }

            // Gives null when "links" is missing, or when "next" is missing or JSON null, because
            // isNull is true for both. For example, "links":{"next":null} gives null.
            nextUrl=if (rawJson.optJSONObject("links")?.isNull("next") != false) null else rawJson.optJSONObject("links")?.optString("next")
        }
    }

    /**
     * A missing key gives currentPage 0 and "" for perPage and totalCount.
     */
    private fun parseMeta(response: JSONObject) {
        pageInfo.currentPage=response.optInt("current_page")
        pageInfo.perPage=response.optString("per_page")
        pageInfo.totalCount=response.optString("total")
    }

}
