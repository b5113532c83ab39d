/*
 * Parses a points response. Badges go to SharedPref, while the points value and coupons are kept
 * on the instance. Both constructors record the refreshRequired argument, and only the JSON
 * constructor parses.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.PartnerCouponDetail
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class PointsResponse : BaseResponse {
    private var points: String? = null
    private var refreshRequired = false
    var coupons: ArrayList<PartnerCouponDetail>? = null
        private set

    constructor(response: JSONObject, requestTime: Long, refreshRequired: Boolean) : super(
        response,
        requestTime
    ) {
        this.refreshRequired = refreshRequired
        // The base class's success flag is stored as the referral setting before any parsing, so
        // it is written even when the data below is malformed.
        SharedPref.setUseReferral(isSuccess)
        try {
            parsePoints()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    constructor(error: VolleyError, requestTime: Long, refreshRequired: Boolean) : super(
        error,
        requestTime
    ) {
        this.refreshRequired = refreshRequired
    }

    private fun parsePoints() {
        // getJSONObject and getString throw on missing keys. A missing "points" stops parsing
        // before badges and coupons are read, and the constructor catches that JSONException.
        val data = rawJson!!.getJSONObject("data")
        points = data.getString("points")
        if (data.has("badges")) {
            val badgesJson = data.getJSONArray("badges")
            AppLog.logInfo("JsonArray", badgesJson.toString())
            SharedPref.setCustomerBadges(badgesJson)
        }
        if (data.has("coupons")) {
            // optString returns the coupons array as JSON text, which Gson maps to
            // PartnerCouponDetail objects through the TypeToken.
            coupons = Gson()
                .fromJson(data.optString("coupons"), CouponListType().type)
        }
    }

    internal class CouponListType : TypeToken<ArrayList<PartnerCouponDetail>>()
}
