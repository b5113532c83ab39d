/*
 * Maps the "data" object to PrimeData with Gson only when the base class reports success. A
 * missing data object or bad JSON is logged at debug level and leaves prime null. The field is
 * private and has no getter here.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.PrimeData
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class PrimeResponse : BaseResponse {
    private var prime: PrimeData? = null

    constructor(response: JSONObject) : super(response) {
        if (isSuccess) {
            try {
                prime = Gson().fromJson(
                    response.getJSONObject("data").toString(),
                    PrimeData::class.java
                )
            } catch (e: Exception) {
                AppLog.logDebug(PrimeResponse::class.java.simpleName, e.message)
            }
        }
    }

    constructor(e: VolleyError) : super(e)
}
