/*
 * Loads the signed-in user's profile with a GET, posts it on the event bus and syncs
 * subscription-expiry state into SharedPref. call() returns early when shouldRun() refuses. Only a
 * successful ProfileResponse calls saveBlockTime(). onResponse posts the profile first. If the
 * profile carries expiry data, it then stores the message and the expired flag. The expiry object
 * is posted as its own event only when the stored flag changes from false to true.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.ProfileResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.SharedPref

import org.json.JSONObject

/**
 * [BlockRepetitionTask] implementation to load user profile detail
 *
 */
class UserDetailInternalTask(private var requestTime: Long = 0) :
    BlockRepetitionTask<ProfileResponse>(), Response.Listener<JSONObject>,
    Response.ErrorListener {

    /**
     * Always returns null; the ProfileResponse reaches callers through the bus, not through this
     * return value.
     */
    override fun call(): ProfileResponse? {

        if (!shouldRun())
            return null

        // The URL uses the user id stored in SharedPref at the moment call() runs.
        val request = FormEncodedRequest(
            Request.Method.GET,
            EDUrl.customerUrl(SharedPref.getUserId()), this, this
        )
        AppLog.logInfo(UserDetailInternalTask::class.java.simpleName, request.url)
        Network.getApiRequestQueue().add(request)
        return null
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(UserDetailInternalTask::class.java.simpleName, error.localizedMessage)
        // requestTime is 0 unless the constructor was given a value.
        val g = ProfileResponse(error, requestTime)
        BusProvider.bus.post(g)
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(UserDetailInternalTask::class.java.simpleName, response.toString())
        val g = ProfileResponse(response, requestTime)
        if (g.isSuccess) {
            saveBlockTime()
        }
        val bus = BusProvider.bus
        bus.post(g)
        // Read into a local so the null check smart-casts.
        val expiryUpdated = g.expiryUpdated
        if (expiryUpdated != null) {
            SharedPref.setSubscriptionMessage(expiryUpdated.expiryMsg)
            // If the stored flag is false and the reply says expired, the flag is set and the
            // event is posted. If the stored flag is true and the reply says expired, the else
            // branch rewrites true with no event. A reply saying not expired clears the flag, also
            // with no event.
            if (!SharedPref.isSubscriptionExpired() && expiryUpdated.hasExpired) {
                SharedPref.setSubscriptionExpired(true)
                bus.post(expiryUpdated)
            } else
                SharedPref.setSubscriptionExpired(expiryUpdated.hasExpired)
        }
    }

    companion object {
        @JvmField
        val MAX_RETRIES = 8
    }
}
