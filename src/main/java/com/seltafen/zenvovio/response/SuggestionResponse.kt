/*
 * Builds a NewSuggestion from a suggestion response, giving it the user's location when one can be
 * read from the comma-separated location text passed in. The constructor stores the raw body
 * first, because getRawJson is overridden to return it and parseSuggestion reads data through
 * rawJson. Any exception while reading the location or parsing goes to handleException and leaves
 * suggestion null.
 */
package com.seltafen.zenvovio.response

import android.location.Location
import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.NewSuggestion
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Response for the suggestions
 */
class SuggestionResponse : BaseResponse {

    var suggestion: NewSuggestion? = null
        private set

    /**
     * Returns the body this class keeps, which the JSON constructor sets before any parsing.
     */
    override fun getRawJson(): JSONObject = mRawResponse!!

    private var mRawResponse: JSONObject? = null
    private var userLocation: Location? = null

    constructor(response: JSONObject, location: String, requestTime: Long) : super(response, requestTime) {
        mRawResponse = response
        try {
            // With "12.5, 77.25" the parts are trimmed and parsed into latitude 12.5 and longitude
            // 77.25. Fewer than two parts leaves userLocation null. A part that is not a number
            // throws into the catch before any suggestion is parsed.
            val split = location.split(",")
            if (split.size >= 2) {
                userLocation = Location("User Location")
                userLocation?.latitude = split[0].trim().toDouble()
                userLocation?.longitude = split[1].trim().toDouble()
            }
            suggestion = parseSuggestion(response)
        } catch (e: Exception) {
            e.printStackTrace()
            handleException(e, null)
        }
    }

    @Throws(JSONException::class)
    private fun parseSuggestion(response: JSONObject): NewSuggestion? {
        // Without a data key the method returns null and the suggestion stays null.
        if (response.has("data")) {
            val objData = rawJson.getJSONObject("data")

            val objSuggestion = NewSuggestion()
            // Only type, name and highlight_text go through formatText; codes and city names are
            // kept as sent.
            objSuggestion.type = StringUtils.formatText(objData.optString("type"))
            objSuggestion.name = StringUtils.formatText(objData.optString("name"))
            objSuggestion.highlight_text = StringUtils.formatText(objData.optString("highlight_text"))
            objSuggestion.code = objData.optString("code")
            objSuggestion.loc_type = objData.optString("loc_type")
            objSuggestion.city_code = objData.optString("city_code")
            objSuggestion.city_name = objData.optString("city_name")
            objSuggestion.city_id = objData.optInt("city_id")
            objSuggestion.region_id = objData.optInt("region_id")
            objSuggestion.area_id = objData.optInt("area_id")
            objSuggestion.subarea_id = objData.optInt("subarea_id")
            objSuggestion.group_id = objData.optInt("group_id")
            objSuggestion.location = ""
            objSuggestion.is_event_blocked = objData.optBoolean("is_event_blocked")
            // optDouble gives NaN for a missing lat or long.
            objSuggestion.locationLat = objData.optDouble("lat")
            objSuggestion.locationLng = objData.optDouble("long")
            // lat and lng take the user's position when it was parsed; otherwise they copy the
            // suggestion's own coordinates, which may be NaN.
            if (userLocation != null) {
                objSuggestion.lat = userLocation?.latitude ?: 0.0
                objSuggestion.lng = userLocation?.longitude ?: 0.0
            } else {
                AppLog.logDebug(SuggestionResponse::class.java.simpleName, "User location is null when passed from task")
                objSuggestion.lat = objSuggestion.locationLat
                objSuggestion.lng = objSuggestion.locationLng
            }
            return objSuggestion
        }
        return null
    }

    constructor(volleyError: VolleyError, requestTime: Long) : super(volleyError, requestTime)
}
