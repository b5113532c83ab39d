/*
 * Posts a redeem request for a subscriber and reports the outcome as a DetailBottomSheetResponse
 * in a MediatorLiveData. redeemCoupon must run before any reply can be published, because it
 * creates the LiveData. Later calls reuse that LiveData, so one observer sees the result of every
 * redeem made through this task.
 */
package com.seltafen.zenvovio.prime.apiTasks

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.prime.response.DetailBottomSheetResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONObject

class RedeemCouponTask: Response.ErrorListener, Response.Listener<JSONObject> {

    /**
     * Stays null until the first redeemCoupon call, and the callbacks write nothing while it is
     * null.
     */
    private var resultLiveData: MediatorLiveData<DetailBottomSheetResponse>? = null

    /**
     * Yields an empty map when the id has no text, so the POST then carries no form fields. The
     * '!!' relies on hasText returning false for null.
     */
    private fun buildRequestParams(subscriptionId: String?): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        if (StringUtils.hasText(subscriptionId))
            map["customer_subscription_id"] = subscriptionId!!
        return map
    }

    fun redeemCoupon(subscriberId: String?, subscriptionId: String?): MediatorLiveData<DetailBottomSheetResponse> {
        // Created only once, so the same LiveData is returned on every call.
        if(resultLiveData == null){
            resultLiveData = MediatorLiveData()
        }
        val url = EDUrl.redeemItemUrl(subscriberId)
        AppLog.logInfo(RedeemCouponTask::class.java.simpleName, url)
        val request = FormPostRequest(url, buildRequestParams(subscriptionId), this, this)
        Network.getApiRequestQueue().add(request)
        return resultLiveData as MediatorLiveData<DetailBottomSheetResponse>
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(RedeemCouponTask::class.java.simpleName, "Error : " + error?.message)
        error?.let {
            resultLiveData?.value = DetailBottomSheetResponse(it)
        }
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(RedeemCouponTask::class.java.simpleName, "Response : $response")
        // Unlike the error path, a null body is still passed to DetailBottomSheetResponse.
        resultLiveData?.value = DetailBottomSheetResponse(response)
    }
}
