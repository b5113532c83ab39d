/*
 * Sends a partner coupon code and partner name to the server in a form POST. The parsed reply or
 * error is set on a MediatorLiveData created when the object is constructed. applyCoupon first
 * stores both values in fields, and only then builds the request from those fields, so the order
 * of those steps matters. Every call returns the same LiveData.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormPostRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ApplyPartnerCouponResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class ApplyPartnerCouponCode : Response.Listener<JSONObject>, Response.ErrorListener {

    private val className = ApplyPartnerCouponCode::class.java.name
    private var resultLiveData: MediatorLiveData<ApplyPartnerCouponResponse>? = null
    private var couponCode: String? = null
    private var partnerName: String? = null

    /**
     * Creating the LiveData here means the listener callbacks can assert it is not null.
     */
    init {
        resultLiveData = MediatorLiveData()
    }

    /**
     * Reads the stored fields rather than parameters, so applyCoupon must assign them before
     * calling this.
     */
    private fun buildParams(): MutableMap<String, String?> =
            HashMap<String, String?>().apply {
                put("coupon_code", partnerName)
                put("partner", couponCode)
            }


    fun applyCoupon(
            couponCode: String?,
            partnerName: String?
    ): MediatorLiveData<ApplyPartnerCouponResponse>? {
        if (resultLiveData == null)
            resultLiveData = MediatorLiveData()

        this.couponCode = couponCode
        this.partnerName = partnerName
        val url = EDUrl.applyPartnerCouponUrl()
        AppLog.logInfo(this.javaClass.simpleName, url)
        val request = FormPostRequest(url, buildParams(), this, this)
        Network.getApiRequestQueue().add(request)
        return resultLiveData
    }

    override fun onResponse(response: JSONObject?) {
        // setValue runs on the main thread where Volley delivers responses, and the shared
        // LiveData keeps only the latest reply.
        resultLiveData!!.setValue(ApplyPartnerCouponResponse(response))
    }

    override fun onErrorResponse(error: VolleyError) {
        // Only the word "error" is logged; the VolleyError itself is passed on inside the response
        // object.
        AppLog.logInfo(className, "error")
        resultLiveData!!.setValue(ApplyPartnerCouponResponse(error))
    }

}
