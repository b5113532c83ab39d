/*
 * Parses a paged restaurant list. The data array goes through Gson into restaurants, the next link
 * into nextPageUrl, meta into the shared pageInfo object, and meta_info into the header fields.
 * parseData runs only from the JSONObject constructor. Any exception there, including a missing
 * data array, is caught, and restaurants is set to an empty list if it is still null. The
 * VolleyError constructor parses nothing, so restaurants stays null on that path.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.PageInfo
import com.seltafen.zenvovio.model.RestaurantList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class RestaurantListResponse : BaseResponse {
    var restaurants: ArrayList<RestaurantList>? = null
        private set
    var nextPageUrl: String? = null
        private set
    /**
     * Created once and filled in place by parsePageInfo, so it is non-null even when meta is
     * missing.
     */
    val pageInfo: PageInfo = PageInfo()
    var title: String? = null
        private set
    var categoryIcon: String? = null
        private set
    var categoryText: String? = null
        private set
    var costForTwo: String? = null
        private set
    var headerBanner: String? = null
        private set

    constructor(response: JSONObject?) : super(response) {
        parseData()
    }

    private fun parseMetaInfo() {
        // Once meta_info exists, each header field uses optString, so a missing key gives an empty
        // string rather than null. Without meta_info all header fields stay null.
        if (rawJson.optJSONObject("meta_info") != null) {
            val metaInfo = rawJson.optJSONObject("meta_info")
            title = metaInfo.optString("title")
            headerBanner = metaInfo.optString("header_banner")
            categoryIcon = metaInfo.optString("category_icon")
            categoryText = metaInfo.optString("category_text")
            costForTwo = metaInfo.optString("cost_for_two")
        }
    }

    private fun parseData() {
        try {
            val data = rawJson.getJSONArray("data")
            val type = RestaurantListType().type
            val gson = Gson()
            restaurants = gson.fromJson<ArrayList<RestaurantList>>(data.toString(), type)
            // isNull is true for both an absent "next" and a JSON null, and either gives null, as
            // does a missing "links" object.
            nextPageUrl = if (rawJson.optJSONObject("links")?.isNull("next") != false) null else rawJson.optJSONObject("links")?.optString("next")
            val meta = rawJson.optJSONObject("meta")

            if (meta != null) {
                parsePageInfo(meta)
            }

            parseMetaInfo()
        } catch (e: Exception) {
            // An exception after restaurants was set, for example in meta parsing, keeps the
            // parsed list and leaves the later fields unset.
            if (restaurants == null) {
                restaurants = ArrayList()
            }
        }
    }

    constructor(e: VolleyError?) : super(e)

    /**
     * Captures the element type so Gson builds RestaurantList objects.
     */
    class RestaurantListType : TypeToken<List<RestaurantList?>?>()


    private fun parsePageInfo(meta: JSONObject) {
        pageInfo.currentPage = meta.optInt("current_page")
        // per_page and total are kept as text, while current_page is an int that is 0 when
        // missing.
        pageInfo.perPage = meta.optString("per_page")
        pageInfo.totalCount = meta.optString("total")
    }

}
