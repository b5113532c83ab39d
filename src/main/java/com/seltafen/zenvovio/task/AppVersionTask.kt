/*
 * Asks the server whether a newer app version exists. It sends the installed version code and
 * posts the parsed reply or error to a LiveData.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.AppUpdateResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtils
import org.json.JSONObject

class AppVersionTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var versionLiveData: MutableLiveData<AppUpdateResponse>? = null

    fun fetchVersion(): MutableLiveData<AppUpdateResponse> {

        // A fresh LiveData is made on every call, so each reply is posted to the most recently
        // created one, whichever request it answers.
        versionLiveData = MutableLiveData()

        // The installed app's version code is built into the URL.
        val url: String? = EDUrl.versionUrl(AppUtils.versionCode)
        AppLog.logInfo(this.javaClass.simpleName, url)
        val request =
            FormEncodedRequest(Request.Method.GET, url, this, this)
        Network.getApiRequestQueue().add(request)

        return versionLiveData!!
    }

    override fun onResponse(response: JSONObject) {
        AppLog.logInfo(this.javaClass.simpleName, response.toString())
        // The field is always set before any request is queued, so the assertion cannot fail once
        // fetchVersion has run.
        versionLiveData!!.postValue(AppUpdateResponse(response))
    }

    override fun onErrorResponse(error: VolleyError) {
        AppLog.logDebug(this.javaClass.simpleName, error.localizedMessage)
        versionLiveData!!.postValue(AppUpdateResponse(error))
    }
}
