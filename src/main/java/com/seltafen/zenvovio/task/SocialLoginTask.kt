/*
 * Authenticates a user with a social account token and posts a LoginResponse on the event bus.
 * call() sends a GET whose URL EDUrl builds from the account type and the token, then returns
 * without waiting. Volley later invokes onResponse, which hands off to onAuthResponse, or it
 * invokes onErrorResponse. Both paths build the LoginResponse with the requestTime given at
 * construction and post it, so subscribers receive one event per request.
 */
package com.seltafen.zenvovio.task

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.LoginResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider

import java.util.concurrent.Callable

import org.json.JSONObject

/**
 * Network Task to authenticate a user with a social account token
 *
 */
class SocialLoginTask : Callable<Void>, Response.Listener<JSONObject>,
    Response.ErrorListener {

    private val accountType: String
    private val authToken: String
    /**
     * Passed unchanged into every LoginResponse this task posts.
     */
    private val requestTime: Long

    constructor(accountType: String, authToken: String, requestTime: Long) {
        this.accountType = accountType
        this.authToken = authToken
        this.requestTime = requestTime
    }

    override fun call(): Void? {

        // The token travels in the URL built here; the request sends no form parameters.
        val url: String = EDUrl.loginCodeUrl(accountType, authToken)
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)

        Network.getApiRequestQueue().add(request)
        return null
    }

    /**
     * Posts the parsed response whatever its content; this task keeps no state of its own about
     * the login.
     */
    fun onAuthResponse(response: JSONObject) {
        val loginResponse = LoginResponse(response, requestTime)
        BusProvider.bus.post(loginResponse)
        AppLog.logInfo(SocialLoginTask::class.java.simpleName, response.toString())
    }

    /**
     * Errors are posted as the same LoginResponse type, so subscribers handle both outcomes in one
     * place.
     */
    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(SocialLoginTask::class.java.simpleName, error.localizedMessage)
        val loginResponse = LoginResponse(error, requestTime)
        BusProvider.bus.post(loginResponse)
    }

    override fun onResponse(response: JSONObject) {
        onAuthResponse(response)
    }

    companion object {}
}
