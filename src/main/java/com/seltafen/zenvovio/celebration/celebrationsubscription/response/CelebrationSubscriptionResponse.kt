/*
 * Wraps the reply to the celebration subscription request. The error constructor only hands the
 * Volley error to the base response, while the JSON constructor also turns the reply's "data"
 * member into a CelebrationSubscriptionData with Gson.
 */
package com.seltafen.zenvovio.celebration.celebrationsubscription.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.celebration.celebrationsubscription.model.CelebrationSubscriptionData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class CelebrationSubscriptionResponse : BaseResponse {

    constructor(error: VolleyError) : super(error) {}
    constructor(response: JSONObject) : super(response) {
        subscriptionData = parseData(response)
    }

    /**
     * Set only by the JSON constructor, so it stays null for error responses and when parsing
     * fails.
     */
    var subscriptionData: CelebrationSubscriptionData? = null
        private set

    /**
     * A missing "data" key or text that Gson can't map is logged, passed to handleException, and
     * returned as null.
     */
    fun parseData(response: JSONObject): CelebrationSubscriptionData? {
        return try {
            Gson().fromJson(
                response.get("data").toString(),
                CelebrationSubscriptionData::class.java
            )
        } catch (e: Exception) {
            AppLog.logDebug(CelebrationSubscriptionResponse::class.java.simpleName, e.message)
            handleException(e, null)
            null
        }
    }
}
