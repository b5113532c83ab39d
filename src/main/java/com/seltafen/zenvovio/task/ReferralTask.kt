/*
 * Sends either a coupon code or a referral code, depending on couponMode. The mode chooses both
 * the endpoint and the form key. Results are posted on the event bus as a PointsResponse carrying
 * the id and couponMode, so receivers can tell which kind of request produced them. A blocking-API
 * flag in SharedPref is raised before queueing and cleared in both callbacks.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PointsResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.Callable

class ReferralTask(
    private val id: Long,
    private val mReferralCode: String,
    private val couponMode: Boolean,
    private val badgeType: String?
) : Callable<Void?>, Response.Listener<Any?>, Response.ErrorListener {
    private fun buildParams(): Map<String?, String?> {
        val params: MutableMap<String?, String?> = HashMap(1)
        if (couponMode) {
            // Only one code is sent, under a key with empty brackets. badge_type is added only in
            // coupon mode and only when it is non-null.
            params["coupon_code[]"] = mReferralCode
            if (badgeType != null) {
                params["badge_type"] = badgeType
            }
        } else {
            params["referral_code"] = mReferralCode
        }
        return params
    }

    override fun call(): Void? {
        SharedPref.setBlockingApiCall(true)
        // The same couponMode test chooses the endpoint here and the form keys in buildParams, so
        // the two always match.
        val url = if (couponMode) EDUrl.applyCouponUrl() else EDUrl.applyReferralUrl()
        val request: Request<*> = FormPostRequest(url, buildParams(), this, this)
        Network.getApiRequestQueue().add(request)
        return null
    }

    fun handleResponse(response: JSONObject) {
        SharedPref.setBlockingApiCall(false)
        AppLog.logInfo(ReferralTask::class.java.simpleName, "$response")
        // couponMode is echoed back so a receiver can tell a coupon result from a referral result.
        BusProvider.bus.post(PointsResponse(response, id, couponMode))
    }

    override fun onErrorResponse(error: VolleyError) {
        SharedPref.setBlockingApiCall(false)
        AppLog.logDebug(ReferralTask::class.java.simpleName, error.localizedMessage)
        BusProvider.bus.post(PointsResponse(error, id, couponMode))
    }

    override fun onResponse(response: Any?) {
        handleResponse(response as JSONObject)
    }
}
