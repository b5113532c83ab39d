/*
 * Wraps a network reply for celebration coupons. The JSON constructor lets BaseResponse process
 * the reply first and then decodes its "data" object into CelebrationCouponsData. The VolleyError
 * constructor leaves couponsData null. Parse failures are logged and passed to handleException
 * instead of being thrown.
 */
package com.seltafen.zenvovio.celebration.celebrationcoupons.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.celebration.celebrationcoupons.model.CelebrationCouponsData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson

import org.json.JSONObject

class CelebrationCouponsResponse: BaseResponse {
    /**
     * Assigned only during construction, and stays null after a request error or a failed parse.
     */
    var couponsData: CelebrationCouponsData? = null
        private set

    constructor(error: VolleyError) : super(error)
    constructor(response: JSONObject) : super(response) {
        couponsData = parseCouponsData(response)
    }

    fun parseCouponsData (response: JSONObject) : CelebrationCouponsData? {
        var couponsData: CelebrationCouponsData? = null
        try {
            // A missing "data" key throws from JSONObject.get, and a mismatched shape throws from
            // Gson. Both cases reach the catch, so the method returns null.
            couponsData = Gson().fromJson (
                response.get ("data").toString(),
                CelebrationCouponsData::class.java
            )
        } catch (e: Exception) {
            AppLog.logDebug (CelebrationCouponsResponse::class.java.simpleName, e.message)
            handleException (e, null)
        }
        return couponsData
    }
}
