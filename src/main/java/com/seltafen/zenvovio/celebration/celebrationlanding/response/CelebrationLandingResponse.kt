/*
 * Holds a celebration landing reply: the error constructor passes a VolleyError to the base class,
 * and the JSON constructor also turns its "data" member into CelebrationLandingData with Gson,
 * read back through getData.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.celebration.celebrationlanding.model.CelebrationLandingData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class CelebrationLandingResponse : BaseResponse {

    private var landingData: CelebrationLandingData? = null

    constructor(error: VolleyError) : super(error)

    constructor(response: JSONObject) : super(response) {
        landingData = parseData(response)
    }

    fun parseData(response: JSONObject): CelebrationLandingData? {
        return try {
            val gson = Gson()
            val data = response.get("data")

            gson.fromJson(data.toString(), CelebrationLandingData::class.java)
        } catch (e: Exception) {
            AppLog.logDebug(CelebrationLandingResponse::class.java.simpleName, e.message)
            // A missing "data" key or a body Gson cannot map is logged and handed to
            // handleException, and the stored data stays null.
            handleException(e, null)
            null
        }
    }

    fun getData(): CelebrationLandingData? {
        return landingData
    }
}
