/*
 * Wraps a reply for a single coupon. The JSON constructor decodes the "data" object into a
 * CouponItem after BaseResponse has handled the reply, while the error constructor leaves the item
 * null.
 */
package com.seltafen.zenvovio.celebration.celebrationcoupons.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.celebration.celebrationcoupons.model.CouponItem
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson

import org.json.JSONObject

class CouponItemResponse : BaseResponse {
    /**
     * Only this class writes it, so readers must handle null.
     */
    var couponItem: CouponItem? = null
        private set

    constructor(error: VolleyError) : super(error)
    constructor(response: JSONObject) : super(response) {
        couponItem = parseCouponItem(response)
    }

    /**
     * Returns null rather than throwing when "data" is absent or does not fit CouponItem. The
     * exception is logged and then passed to handleException with a null second argument.
     */
    fun parseCouponItem(response: JSONObject): CouponItem? {
        var couponItem: CouponItem? = null
        try {
            couponItem = Gson().fromJson(
                response.get("data").toString(),
                CouponItem::class.java
            )
        } catch (e: Exception) {
            AppLog.logDebug(CouponItemResponse::class.java.simpleName, e.message)
            handleException(e, null)
        }
        return couponItem
    }
}
