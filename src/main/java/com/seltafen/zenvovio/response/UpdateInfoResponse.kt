/*
 * Maps the data value of an update info response into an UpdateInfo with Gson and keeps it in
 * updateInfo.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.indusindcard.model.UpdateInfo
import com.google.gson.Gson
import org.json.JSONObject

class UpdateInfoResponse :BaseResponse
{

    var updateInfo: UpdateInfo? = null
        private set
    fun parseUpdateInfo(response: JSONObject): UpdateInfo? {

        var userData: UpdateInfo? = null
        try {
            val gson = Gson()
            // Every exception is caught and printed, including a missing data key, so the method
            // returns null instead of throwing.
            userData = gson.fromJson<UpdateInfo>(response.get("data").toString(), UpdateInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return userData
    }

    constructor(error: VolleyError) : super(error) {}
    constructor(response: JSONObject?) : super(response) {
        // A null response skips parsing and leaves updateInfo null, as does the VolleyError
        // constructor.
        if(response!=null) {
            updateInfo = response.let { parseUpdateInfo(it) }
        }

    }
}
