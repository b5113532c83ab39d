/*
 * Wraps the prime user reply. The JSON constructor uses Gson to map the reply's "data" value into
 * PrimeUserData, while the VolleyError constructor leaves userData null.
 */
package com.seltafen.zenvovio.prime.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.prime.model.PrimeUserData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class PrimeUserResponse : BaseResponse {

    var userData: PrimeUserData? = null
        private set

    constructor(volleyError: VolleyError) : super(volleyError)

    constructor(response: JSONObject) : super(response) {
        userData = parseUserData(response)
    }

    /**
     * get throws when "data" is absent. That exception, or a Gson mapping failure, is logged and
     * passed to the inherited handleException with a null second argument, and the method returns
     * null.
     */
    fun parseUserData(response: JSONObject): PrimeUserData? {
        var userData: PrimeUserData? = null
        try {
            userData =
                Gson().fromJson(
                    response.get("data").toString(),
                    PrimeUserData::class.java
                )
        } catch (exception: Exception) {
            AppLog.logDebug(PrimeUserResponse::class.java.simpleName, exception.message)
            handleException(exception, null)
        }
        return userData
    }
}
