/*
 * Wraps a coupon network result. The JSON constructor passes the object to BaseResponse and then
 * fills data by parsing it with Gson. The error constructor leaves data null.
 */
package com.seltafen.zenvovio.coupon.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.coupon.model.CouponResponseData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class CouponResponse:BaseResponse {

    var data: CouponResponseData? = null
    private set

    constructor(error:VolleyError):super(error)

    fun parseResponse(response: JSONObject):CouponResponseData?
    {

        var couponModel:CouponResponseData?=null

        try {
            val gson = Gson()
            couponModel=gson.fromJson(response.toString(),CouponResponseData::class.java)
        } catch (e: Exception) {
           AppLog.logDebug(CouponResponse::class.java.simpleName,e.message)
           // On a parse failure, parseResponse logs the exception, hands it to handleException and
           // returns null instead of throwing.
           handleException(e,null)
           couponModel=null
        }
        return couponModel
    }

    constructor(response: JSONObject):super(response)
    {
        data=parseResponse(response)
    }
}
