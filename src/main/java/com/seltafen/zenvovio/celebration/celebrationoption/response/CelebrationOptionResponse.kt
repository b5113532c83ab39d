/*
 * Wraps the result of the celebration options call. A JSON reply is parsed into
 * CelebrationOptionData during construction, while a Volley error goes to BaseResponse and leaves
 * the data null.
 */
package com.seltafen.zenvovio.celebration.celebrationoption.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.celebration.celebrationoption.model.CelebrationOptionData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson

import org.json.JSONObject

class CelebrationOptionResponse : BaseResponse {
    private var data: CelebrationOptionData? = null

    constructor(response: JSONObject) : super(response) {
        data = parseData(response)
    }

    constructor(error: VolleyError) : super(error)

    /**
     * Turns the "data" entry back into text and maps it with Gson. If the key is missing or the
     * content cannot be mapped, the exception is logged, handed to handleException and null is
     * returned.
     */
    fun parseData(response: JSONObject): CelebrationOptionData? {
        try {
            return Gson().fromJson(
                response["data"].toString(),
                CelebrationOptionData::class.java
            )
        } catch (ex: Exception) {
            AppLog.logDebug(this::class.java.simpleName, ex.message)
            handleException(ex, null)
            return null
        }
    }

    fun getData(): CelebrationOptionData? {
        return data
    }
}
