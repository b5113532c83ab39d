/*
 * Wraps the server's reply to an account deletion request, parsing its message and status into a
 * nested data object.
 */
package com.seltafen.zenvovio.modules.deleteAccount.model

import com.android.volley.VolleyError
import com.seltafen.zenvovio.response.BaseResponse
import com.google.gson.Gson
import org.json.JSONObject

class AccountDeletedResponse : BaseResponse {

    var data: AccountDeletedResponseData? = null
        private set

    constructor(error: VolleyError) : super(error)

    constructor(response: JSONObject) : super(response) {
        data = parseData(response)
    }

    /**
     * Reads the "data" object when it is present. Otherwise it marks the base response as
     * successful and parses the whole reply as the data. Any parse failure is logged and returns
     * null, which leaves data null.
     */
    fun parseData(response: JSONObject):AccountDeletedResponseData?{

        return try {
            if (response.has("data")) Gson().fromJson<AccountDeletedResponseData>(
                response.get("data").toString(),
                AccountDeletedResponseData::class.java
            ) else {
                success=true
                Gson().fromJson<AccountDeletedResponseData>(
                    response.toString(),
                    AccountDeletedResponseData::class.java
                )
            }
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }
    }

    data class AccountDeletedResponseData(
        val msg: String? = null,
        val success: Int? = null
    )

}
