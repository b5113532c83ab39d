package com.seltafen.zenvovio.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.ReviewListingResponse
import com.seltafen.zenvovio.network.ApiRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

/**
 * Loads review pages for resId (the user's own reviews when it is empty). Every load, first page,
 * next page or filtered, posts to the same live data.
 */
class ReviewListingViewModel : ViewModel(), Response.Listener<JSONObject>, Response.ErrorListener {

    var resId: String? = null

    private val reviewsData = MutableLiveData<ReviewListingResponse>()

    /**
     * A non-empty nextUrl is requested as given; otherwise the first page for resId, narrowed to
     * the tag ids when there are any.
     */
    fun getReviewsList(nextUrl: String?, tagIds: ArrayList<String>?): MutableLiveData<ReviewListingResponse> {
        val url = if (StringUtils.isNullOrEmpty(nextUrl)) EDUrl.reviewsListUrl(resId, tagIds) else nextUrl
        AppLog.logInfo(ReviewListingViewModel::class.java.simpleName, " url : $url")
        Network.getRequestQueue().add(ApiRequest(Request.Method.GET, url, this, this))
        return reviewsData
    }

    override fun onResponse(response: JSONObject?) {
        reviewsData.value = ReviewListingResponse(response)
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(ReviewListingViewModel::class.java.simpleName, error.message)
        reviewsData.value = ReviewListingResponse(error)
    }
}
