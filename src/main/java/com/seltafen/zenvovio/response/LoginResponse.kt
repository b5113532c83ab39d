/*
 * Handles a login response by copying the user profile, token and flags from its data object into
 * SharedPref and ProfileImageManager, then posting an event on the bus. Only a successful response
 * is parsed, and the VolleyError constructor adds nothing to the base class. A missing data
 * object, or a missing name, email, mobile or image (read with getString), throws JSONException.
 * That stops the remaining writes, leaves the writes made so far in place, and goes to
 * handleException. The finally block still posts the bus event, so listeners hear of every
 * successful response whether or not parsing finished.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.ProfileImageManager
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONException
import org.json.JSONObject

class LoginResponse : BaseResponse {
    private var socialToken: String? = null
    private var socialId: String? = null
    private var isNewUser: Boolean = false
    var source: String? = null
        private set

    constructor(response: JSONObject, requestTime: Long) : super(response, requestTime) {
        // The response carries the auth token and user data, so its body is not logged
        AppLog.logInfo("Login Response", "token and user data omitted")
        if (isSuccess) {
            try {
                val objData = response.getJSONObject("data")
                // optInt gives 0 when id is absent or not numeric, so in that case the stored id
                // is the string 0.
                val id = "" + objData.optInt("id")
                val name = objData.getString("name")
                val email = objData.getString("email")
                val mobile = objData.getString("mobile")
                val gender = objData.optString("gender")
                val dob = objData.optString("dob")
                val anniversary = objData.optString("anniversary")
                val image = objData.getString("image")
                val refer_code = objData.optString("referral_code")
                val referred = objData.optBoolean("referred")
                val remaining_points = objData.optString("remaining_points")
                val eazypoints = objData.optString("eazypoints")
                val cardDetails = objData.optJSONObject("card_details")
                SharedPref.setCardUserDetails(cardDetails?.toString())
                // The token is read from the top level of the response, beside data rather than
                // inside it.
                val token = response.optString("token")
                socialToken = objData.optString("social_token")
                socialId = objData.optString("social_id")
                SharedPref.setPrime(objData.optBoolean("is_prime"))
                SharedPref.setShowPrimeSection(objData.optBoolean("show_prime_section"))
                SharedPref.setCardUser(objData.optBoolean("is_card_user"))
                SharedPref.setPrimeAutoRenewalStatus(objData.optBoolean("prime_auto_renew_status"))
                SharedPref.setPrimeSubscriptionId(objData.optInt("prime_active_plan_id"))
                SharedPref.setCustomerBadges(objData.optJSONArray("badges"))


                SharedPref.setUserCredentials(email, id, token, mobile)
                SharedPref.setUserGender(gender)
                SharedPref.setDob(dob)
                SharedPref.setAnniversary(anniversary)
                SharedPref.setReferCode(refer_code)
                SharedPref.setUseReferral(referred)
                SharedPref.setUserName(name)
                ProfileImageManager.setProfileImageUrl(image)
                SharedPref.setReferral(objData.optJSONObject("referral_details"))
                //Need to add phone number
                if (mobile != null && mobile.length != 0 && !mobile.equals("null", ignoreCase = true)) {
                    SharedPref.setPhone(mobile)
                }
                SharedPref.setGcmRegistered(false)
                SharedPref.setPoints(remaining_points)
                SharedPref.setEazypoints(eazypoints)
                SharedPref.setProfileBanner(objData.optJSONObject("profile_banner"))
                SharedPref.setBookingBanner(objData.optJSONObject("booking_banner"))
                isNewUser = objData.optBoolean("is_new_user")
                source = objData.optString("source")
            } catch (e: JSONException) {
                handleException(e, null)
            } finally {
                // Posted in finally, so the integer 10 goes on the bus after a parse failure as
                // well as after success.
                BusProvider.bus.post(10)
            }
        }
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime) {}
}
