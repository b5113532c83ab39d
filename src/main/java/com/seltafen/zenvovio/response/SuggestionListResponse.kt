/*
 * Turns the "data" array of a suggestion search into NewSuggestion objects and keeps the query
 * that produced them. Both constructors store the query, so query is there after success and after
 * failure, and it reads as an empty string when none was given. parseSuggestions walks the array
 * and hands each element to parseSuggestion, where absent fields fall back to org.json defaults.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.NewSuggestion
import com.seltafen.zenvovio.util.StringUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * Response for suggestion api.
 */
class SuggestionListResponse : BaseResponse {

    var suggestions: MutableList<NewSuggestion>? = null
        private set
    private val rawQuery: String?
    val query: String
        get() = rawQuery ?: ""

    constructor(rawJson: JSONObject, requestTime: Long, query: String?) : super(
        rawJson,
        requestTime
    ) {
        this.rawQuery = query
        try {
            parseSuggestions()
        } catch (e: Exception) {
            handleException(e, null)
        }

    }

    constructor(error: VolleyError, requestTime: Long, query: String?) : super(
        error,
        requestTime
    ) {
        this.rawQuery = query
    }

    /**
     * suggestions is created only once data is found as an array, so a missing or non-array data
     * leaves it null. An element that is not an object throws midway, and the suggestions parsed
     * before it are kept.
     */
    @Throws(JSONException::class)
    private fun parseSuggestions() {
        val array = rawJson.getJSONArray("data")
        suggestions = ArrayList()
        val count = array.length()
        for (i in 0 until count) {
            suggestions?.apply {
                add(parseSuggestion(array.getJSONObject(i)))
            }
        }
    }

    /**
     * Absent keys give empty strings, 0 for ints, NaN for lat and lng, and false for booleans. lng
     * comes from the key "long".
     */
    private fun parseSuggestion(jsonObject: JSONObject): NewSuggestion {
        return NewSuggestion().apply {
            type = StringUtils.parseType(jsonObject.optString("type"))
            name = jsonObject.optString("name")
            highlight_text = jsonObject.optString("highlight_text")
            location = jsonObject.optString("location")
            code = jsonObject.optString("code")
            loc_type = jsonObject.optString("loc_type")
            city_code = jsonObject.optString("city_code")
            city_name = jsonObject.optString("city_name")
            city_id = jsonObject.optInt("city_id")
            region_id = jsonObject.optInt("region_id")
            area_id = jsonObject.optInt("area_id")
            subarea_id = jsonObject.optInt("subarea_id")
            group_id = jsonObject.optInt("group_id")
            isBookable = jsonObject.optBoolean("bookable")
            lat = jsonObject.optDouble("lat")
            lng = jsonObject.optDouble("long")
            image = jsonObject.optString("image")
            critic_rating = jsonObject.optString("critic_rating")
            deal_offer = jsonObject.optString("deal_offer")
            count = jsonObject.optString("count")
            payeazy = jsonObject.optBoolean("payeazy")
            is_event_blocked = jsonObject.optBoolean("is_event_blocked")
            chain_code = jsonObject.optString("chain_code")
            is_chain_associated = jsonObject.optBoolean("is_chain_associated")
            chainImage = jsonObject.optString("chain_image")
            chainName = jsonObject.optString("chain_name")
            // isQsr becomes true when any deal_types entry equals "qsr", ignoring case. The loop
            // stops at the first match, and without a match isQsr keeps the value NewSuggestion
            // gives it.
            val dealTypeArray = jsonObject.optJSONArray("deal_types")
            dealTypeArray?.let {
                for (i in 0 until dealTypeArray.length()) {
                    if (dealTypeArray.optString(i).equals("qsr", true)) {
                        isQsr = true
                        break
                    }
                }
            }
        }
    }
}
