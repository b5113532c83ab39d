package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.FormEncodedRequest
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.RestaurantImageResponse
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

/**
 * Loads one photo section of a restaurant (tag is the section code, e.g. "gallery" or "menus"),
 * or, when nextUrl is given, the next page of a section from that URL.
 */
class RestaurantGalleryTask : Response.Listener<JSONObject>, Response.ErrorListener {
    private val liveData = MutableLiveData<RestaurantImageResponse>()

    fun fetchGallery(nextUrl: String?, restaurantId: String, tag: String?): MutableLiveData<RestaurantImageResponse> {
        val url = nextUrl ?: EDUrl.getRestaurantImagesUrl(restaurantId, tag)
        AppLog.logInfo(RestaurantGalleryTask::class.java.simpleName, url)
        Network.getApiRequestQueue().add(FormEncodedRequest(Request.Method.GET, url, this, this))
        return liveData
    }

    override fun onResponse(jsonObject: JSONObject?) {
        liveData.postValue(RestaurantImageResponse(jsonObject))
    }

    override fun onErrorResponse(error: VolleyError?) {
        liveData.postValue(RestaurantImageResponse(error))
    }
}
