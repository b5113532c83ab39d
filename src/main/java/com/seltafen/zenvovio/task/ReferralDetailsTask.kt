package com.seltafen.zenvovio.task

import androidx.lifecycle.MediatorLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ReferralResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

/**
 * Loads the referral programme (the plain and the prime referral) of the logged-in customer. One
 * live data per task, so a retry delivers to the observer that is already attached.
 */
class ReferralDetailsTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private val liveData = MediatorLiveData<ReferralResponse>()

    fun fetchReferralDetails(): MediatorLiveData<ReferralResponse> {
        val url = EDUrl.referralCashbacksUrl(null)
        AppLog.logInfo(ReferralDetailsTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(FormEncodedRequest(Request.Method.GET, url, this, this))
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(ReferralDetailsTask::class.java.simpleName, response.toString())
        liveData.value = ReferralResponse(response)
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(ReferralDetailsTask::class.java.simpleName, error?.localizedMessage)
        liveData.value = ReferralResponse(error)
    }
}
