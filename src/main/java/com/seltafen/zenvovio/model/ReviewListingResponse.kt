package com.seltafen.zenvovio.model

import com.android.volley.VolleyError
import com.seltafen.zenvovio.response.BaseResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * One page of a review listing: the reviews under "data", the summary under "review_data", the
 * next page link under "links" and the page numbers under "meta". A failed request keeps
 * pageInfo's currentPage at -1.
 */
class ReviewListingResponse : BaseResponse {
    var reviews: ArrayList<ReviewListingModel>? = null
        private set
    var review_data: ReviewListingModel.ReviewData? = null
        private set
    var next_link: String? = null
        private set
    val pageInfo: PageInfo = PageInfo()

    constructor(volleyError: VolleyError) : super(volleyError)
    constructor(jsonObject: JSONObject?) : super(jsonObject) {
        if (jsonObject != null) {
            jsonObject.optJSONArray("data")?.let {
                reviews = Gson().fromJson(it.toString(), object : TypeToken<ArrayList<ReviewListingModel>>() {}.type)
            }
            jsonObject.optJSONObject("review_data")?.let {
                review_data = Gson().fromJson(it.toString(), ReviewListingModel.ReviewData::class.java)
            }
            val links = jsonObject.optJSONObject("links")
            next_link = if (links == null || links.isNull("next")) null else links.optString("next")
            jsonObject.optJSONObject("meta")?.let {
                pageInfo.currentPage = it.optInt("current_page")
                pageInfo.perPage = it.optString("per_page")
                pageInfo.totalCount = it.optString("total")
            }
        }
    }
}
