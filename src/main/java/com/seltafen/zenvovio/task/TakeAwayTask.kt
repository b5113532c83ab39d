/*
 * Loads a restaurant's take-away menu with a Volley GET and exposes the result through a LiveData
 * owned by the task. Both ids may be null and are handed to the URL builder as given, menu id
 * first.
 */
package com.seltafen.zenvovio.task

import androidx.lifecycle.MutableLiveData
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.seltafen.zenvovio.network.ApiRequest
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.network.Network
import com.seltafen.zenvovio.response.MenuListingResource
import com.seltafen.zenvovio.util.AppLog
import org.json.JSONObject

class TakeAwayTask : Response.Listener<JSONObject>, Response.ErrorListener{

    private val observableMenuListingData: MutableLiveData<MenuListingResource> by lazy {
        MutableLiveData<MenuListingResource>()
    }

    fun fetchTakeAwayMenu(restaurantId:String?,menuId : String?): MutableLiveData<MenuListingResource> {
        val url = EDUrl.forTakeAwayMenu(menuId,restaurantId)
        AppLog.logInfo(TakeAwayTask::class.java.simpleName, " url : $url")
        val request = ApiRequest(Request.Method.GET, url, this, this)
        // The request runs asynchronously, so the returned LiveData holds no new value until
        // onResponse or onErrorResponse posts to it.
        Network.getRequestQueue().add(request)
        return observableMenuListingData
    }

    override fun onResponse(response: JSONObject?) {
        AppLog.logInfo(TakeAwayTask::class.java.simpleName, "Response : $response")
        observableMenuListingData.postValue(MenuListingResource(response, 0L))
    }

    override fun onErrorResponse(error: VolleyError?) {
        AppLog.logError(TakeAwayTask::class.java.simpleName, "Error : ${error?.message}", null)
        // Errors also reach observers as a MenuListingResource. A null error posts nothing.
        error?.let { observableMenuListingData.postValue(MenuListingResource(it, 0L)) }
    }

}
