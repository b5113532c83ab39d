/*
 * Wraps a privilege response by mapping its "data" object into a CitiBankPrivilegeModel with Gson
 * and keeping the "web_view" URL. Both error constructors leave privilege null.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.CitiBankPrivilegeModel
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class CitiBankPrivilegeResponse : BaseResponse {
    @JvmField
    var privilege : CitiBankPrivilegeModel? = null

    var webViewUrl : String? = null
        private set

    @Throws(JSONException::class)
    constructor(response: JSONObject) : super(response) {
        // A missing "data" object throws JSONException out of the constructor, as the @Throws
        // annotation declares.
        privilege = Gson().fromJson(response.getJSONObject("data").toString(),CitiBankPrivilegeModel::class.java)
        // optString gives "" rather than null when "web_view" is absent.
        webViewUrl = response.optString("web_view")
    }

    constructor(e: VolleyError?) : super(e) {
        privilege = null
    }

    constructor(e: Exception?) : super(e){
        privilege = null
    }
}
