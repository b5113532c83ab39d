package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ReferralRewardsResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

/**
 * Loads the customer's referral activity: the friends they referred and who referred them. One
 * live data per task, so each reload reaches the observer that is already attached.
 */
class ReferralRewardsTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private val liveData = MutableLiveData<ReferralRewardsResponse>()

    fun fetchRewards(): MutableLiveData<ReferralRewardsResponse> {
        val url = EDUrl.referralActivityUrl(4.1)
        AppLog.logInfo(ReferralRewardsTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(FormEncodedRequest(Request.Method.GET, url, this, this))
        return liveData
    }

    override fun onResponse(response: JSONObject?) {
        liveData.value = ReferralRewardsResponse(response)
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(ReferralRewardsTask::class.java.simpleName, error?.localizedMessage)
        liveData.value = ReferralRewardsResponse(error)
    }
}
