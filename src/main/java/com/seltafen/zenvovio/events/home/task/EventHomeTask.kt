/*
 * Sends the events home request and reports its result through one LiveData. fetchHomeData builds
 * the URL, adds a GET to the shared Volley queue and returns the LiveData at once. Volley later
 * calls onResponse or onErrorResponse on this same object, and each sets the LiveData to a wrapped
 * EventHomeResponse, or to null when its argument is null.
 */
package com.seltafen.zenvovio.events.home.task

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.events.home.response.EventHomeResponse
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONObject

class EventHomeTask : Response.Listener<JSONObject>, Response.ErrorListener {

    private var liveData: MutableLiveData<EventHomeResponse?> = MutableLiveData()

    fun fetchHomeData(lat:Double, lng:Double): MutableLiveData<EventHomeResponse?> {
        // The user id from SharedPref ends the path and both coordinates form one value; for
        // example, 12.5 and 77.25 give lat_long=12.5%2C77.25, because the Uri builder
        // percent-encodes the comma.
        var url = appendQueryParams(EDUrl.backendUrl("https://events-backend.example/users/events/home/"+SharedPref.getUserId()), "lat_long", "$lat,$lng")
        val request = FormEncodedRequest(Request.Method.GET, url, this, this)
        AppLog.logInfo(EventHomeTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(request)
        return liveData
    }

    fun appendQueryParams(base: String, key: String, vararg values: String?): String {
        val uri = Uri.parse(base).buildUpon()

        // Null and empty values are dropped; when none are left, the key is omitted.
        values.filterNotNull().filter { it.isNotEmpty() }.let {
            if (it.isNotEmpty()) {
                uri.appendQueryParameter(key, it.joinToString(","))
            }
        }
        return uri.build().toString()
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(EventHomeTask::class.java.simpleName, response.toString())

        liveData.value = response?.let {
            EventHomeResponse(it)
        }
    }

    override fun onErrorResponse(e: VolleyError?) {
        AppLog.logDebug(EventHomeTask::class.java.simpleName, e?.message)
        liveData.value = e?.let {
            EventHomeResponse(it)
        }
    }
}
