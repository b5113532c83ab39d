/*
 * Wraps the reply to the prime subscription call. The JSON constructor hands the reply to
 * BaseResponse and then uses Gson to map its "data" value into PrimeSubscriptionData. The
 * VolleyError constructor parses nothing, so subscriptionData stays null.
 */
package com.seltafen.zenvovio.prime.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.prime.model.PrimeSubscriptionData
import com.seltafen.zenvovio.response.BaseResponse
import com.google.gson.Gson
import org.json.JSONObject

class PrimeSubscriptionResponse : BaseResponse {

    var subscriptionData: PrimeSubscriptionData? = null
        private set

    constructor(volleyError: VolleyError) : super(volleyError)

    constructor(response: JSONObject) : super(response) {
        subscriptionData = parseSubscriptionData(response)
    }

    /**
     * A missing "data" key makes get throw, and a value Gson cannot map also throws. Either way
     * the stack trace is printed and null is returned, and the exception never reaches
     * handleException.
     */
    fun parseSubscriptionData(response: JSONObject): PrimeSubscriptionData? {
        var subscriptionResponse: PrimeSubscriptionData? = null
        try {
            subscriptionResponse =
                Gson().fromJson(
                    response.get("data").toString(),
                    PrimeSubscriptionData::class.java
                )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return subscriptionResponse
    }
}
