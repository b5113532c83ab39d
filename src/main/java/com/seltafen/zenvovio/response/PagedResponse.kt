/*
 * Parses a paginated list response. The "data" array becomes a list of untyped items and
 * "links.next" becomes the next page link. From "meta" come the page counters, images and a
 * coupon-usage flag. Parsing runs once from the JSON constructor, and every field is private.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.PageInfo
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class PagedResponse : BaseResponse {
    private var nextLink: String? = null
    private var showCouponUsage = false
    private var pageInfo = PageInfo()
    private var images: ArrayList<Any> = arrayListOf()
    private var items: ArrayList<Any>? = null

    constructor(json: JSONObject?, requestTime: Long) : super(json, requestTime) {
        parseData(json)
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)

    private fun parseData(json: JSONObject?) {
        val array = json?.optJSONArray("data")
        try {
            // If data is missing, calling toString() on the null array gives "null", which Gson
            // turns into null, so items stays null.
            items = Gson().fromJson(array.toString(), DataListType().type)
        } catch (e: Exception) {
            AppLog.logInfo(PagedResponse::class.java.simpleName, e.message)
        }
        // nextLink is null when links is missing (the safe call yields null, and null != false) or
        // when next is missing or JSON null; only a present, non-null next is read.
        nextLink = if (rawJson!!.optJSONObject("links")?.isNull("next") != false) {
            null
        } else {
            rawJson!!.optJSONObject("links")?.optString("next")
        }
        val meta = json?.optJSONObject("meta")
        if (meta != null) parseMeta(meta)
    }

    private fun parseMeta(json: JSONObject) {
        pageInfo.currentPage = json.optInt("current_page")
        pageInfo.perPage = json.optString("per_page")
        pageInfo.totalCount = json.optString("total")
        images =
            Gson().fromJson(json.optJSONArray("images")?.toString() ?: "[]", ImageListType().type)
        showCouponUsage = json.optBoolean("showCouponUsage")
    }

    internal class DataListType : TypeToken<ArrayList<Any>>()
    internal class ImageListType : TypeToken<ArrayList<Any>>()
}
