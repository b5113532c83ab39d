/*
 * Wraps a server reply about nearby restaurant hubs. The error constructor hands a Volley failure
 * to the base class. The JSON constructor also turns the reply's "data" member into a
 * NearByRestaurantHubData, which callers read through hubData.
 */
package com.seltafen.zenvovio.home.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.home.model.NearByRestaurantHubData
import com.seltafen.zenvovio.response.BaseResponse
import com.seltafen.zenvovio.util.AppLog
import com.google.gson.Gson
import org.json.JSONObject

class NearbyHubResponse : BaseResponse {
    var hubData: NearByRestaurantHubData? = null
        private set
    constructor(error: VolleyError) : super(error)

    constructor(response: JSONObject) : super(response) {
        hubData = parseHubData(response)
    }

    /**
     * A missing "data" key makes JSONObject.get throw, and content Gson can't map throws too; both
     * cases are logged and return null, so hubData stays null.
     */
    fun parseHubData(response: JSONObject): NearByRestaurantHubData? {
        try {
            return Gson().fromJson(response["data"].toString(), NearByRestaurantHubData::class.java)
        }catch (e:Exception){
            AppLog.logDebug(NearbyHubResponse::class.java.simpleName,e.message)
        }
        return null
    }
}
