/*
 * Reads the user's profile from the "data" object and stores each field through SharedPref or
 * ProfileImageManager. It then parses an optional free cake offer with Gson. All fields are read
 * before any is stored, so a missing required field throws before anything is written, and the
 * exception goes to handleException.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.model.DealInfo
import com.seltafen.zenvovio.util.ProfileImageManager
import com.seltafen.zenvovio.util.SharedPref
import com.google.gson.Gson

import org.json.JSONObject

class FreeCakeResponse : BaseResponse {

    var consentEnabled: Boolean = false
        private set

    var freeCake: DealInfo.FreeCakeInfo? = null
        private set

    constructor(rawJson: JSONObject, requestTime: Long) : super(rawJson, requestTime) {
        try {
            val data = rawJson.getJSONObject("data")
            val name = data.getString("name")
            val mobile = data.getString("mobile")
            val image = data.getString("image")
            val email = data.getString("email")
            // dob and anniversary are optional: optString gives an empty string when either is
            // absent, and that empty value is still stored.
            val dob = data.optString("dob")
            val anniversary = data.optString("anniversary")
            val consentEnabled = data.optBoolean("is_consent_enabled")

            SharedPref.setDob(dob)
            SharedPref.setAnniversary(anniversary)
            SharedPref.setUserName(name)
            SharedPref.setPhone(mobile)
            ProfileImageManager.setProfileImageUrl(image)
            SharedPref.setUserEmail(email)
            SharedPref.setConsentEnabled(consentEnabled)

            // freeCake stays null when the payload has no free_cake object.
            val cakeObj = data.optJSONObject("free_cake")
            if (cakeObj != null) {
                val cakeObjStr = cakeObj.toString()
                freeCake = Gson().fromJson(cakeObjStr, DealInfo.FreeCakeInfo::class.java)
            }

        } catch (e: Exception) {
            handleException(e, null)
        }
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)

}
