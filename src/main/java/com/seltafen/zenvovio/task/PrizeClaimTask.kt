/*
 * Claims a spin-the-wheel prize by POSTing to a URL built from the spin id, and posts a
 * PrizeClaimResponse built from the reply or error to a MutableLiveData that the task creates on
 * first use and returns on every call.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.PrizeClaimResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class PrizeClaimTask : Response.ErrorListener, Response.Listener<JSONObject> {

    private var claimResult: MutableLiveData<PrizeClaimResponse>? = null

    fun claimPrize(spinId: Int): MutableLiveData<PrizeClaimResponse> {
        // Created only once, so every claim made through this task reports into the same LiveData.
        if (claimResult == null) {
            claimResult = MutableLiveData()
        }
        val requestUrl = EDUrl.spinTheWheelClaimUrl(spinId)
        AppLog.logInfo(PrizeClaimTask::class.java.simpleName, requestUrl)
        // No form body is passed; the spin id reaches the server only through the URL.
        val request = FormEncodedRequest(Request.Method.POST, requestUrl, this, this)
        Network.getApiRequestQueue().add(request)
        return claimResult!!
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(PrizeClaimTask::class.java.simpleName, response.toString())
        claimResult!!.value = PrizeClaimResponse(response, 0L)
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logDebug(PrizeClaimTask::class.java.simpleName, error?.localizedMessage)
        claimResult!!.value = PrizeClaimResponse(error, 0L)
    }

}
