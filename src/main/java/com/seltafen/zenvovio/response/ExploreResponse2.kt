/*
 * Wraps the explore screen response: the JSONObject constructor logs the body and then maps its
 * data object with Gson into exploreData.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.ExploreData
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class ExploreResponse2 : BaseResponse {
    var exploreData: ExploreData? = null
        private set

    constructor(response: JSONObject?) : super(response) {
        // On a null response this logs the text null, since toString on a nullable receiver does
        // not throw.
        AppLog.logInfo(ExploreResponse2::class.java.simpleName, response.toString())
        parseExploreData(response)
    }

    private fun parseExploreData(response: JSONObject?) {
        try {
            // A null response throws here, and a missing or non-object data skips parsing. In both
            // cases, and on any Gson failure, the empty catch leaves exploreData null.
            val jsonObjectData = response!!.optJSONObject("data")
            if (jsonObjectData != null) {
                val gson = Gson()
                exploreData = gson.fromJson<ExploreData>(jsonObjectData.toString(), ExploreData::class.java)
            }
        } catch (e: Exception) {
        }

    }

    constructor(e: VolleyError?) : super(e) {}
}
