/*
 * Copies a successful profile response into SharedPref, covering profile, membership, savings,
 * referral, ranking and banner values, so other code reads them from preferences rather than from
 * this object. parseProfile runs from the JSON constructor and does nothing when the base class
 * reports failure; the error constructor never calls it. After a successful response, whether
 * parsing finished or stopped on a JSON error, the application's view model receives
 * PROFILE_RESP_RECEIVED.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.ZenvoVioViewModel
import com.seltafen.zenvovio.model.ExpiryUpdated
import com.seltafen.zenvovio.model.Subscription
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.ProfileImageManager
import com.seltafen.zenvovio.util.SharedPref
import org.json.JSONException
import org.json.JSONObject

class ProfileResponse : BaseResponse {
    private var mobile: String? = null
    var subscription: Subscription? = null
        private set
    var expiryUpdated: ExpiryUpdated? = null
        private set

    constructor(response: JSONObject, requestTime: Long) : super(response, requestTime) {
        parseProfile(response)
    }

    constructor(error: VolleyError, requestTime: Long) : super(error, requestTime)

    /**
     * Required keys (id, name, email, image, referral_code, referred, remaining_points,
     * eazypoints, dob) are read with get* and throw JSONException when missing. Because SharedPref
     * writes are interleaved with those reads, an exception keeps the earlier writes and skips the
     * later ones. For example, a missing "image" happens after the card details are stored, so
     * those stay stored while prime status and everything after it does not change.
     */
    fun parseProfile(response: JSONObject) {
        if (isSuccess) {
            AppLog.logInfo(ProfileResponse::class.java.simpleName, response.toString())
            try {
                val data = rawJson!!.getJSONObject("data")
                val id = data.getString("id")
                val username = data.getString("name")
                val email = data.getString("email")
                val renwalMsgDays = data.optInt("prime_renewal_message_days")
                val isPrime = data.optBoolean("is_prime")
                val isCardUser = data.optBoolean("is_card_user")
                val isIndigoPartner = data.optBoolean("indigo_partner")
                val cardDetails = data.optJSONObject("card_details")
                // A missing card_details object passes null through the safe call, so the stored
                // value is replaced with null.
                SharedPref.setCardUserDetails(cardDetails?.toString())
                // mobile is set only when the key exists and is not JSON null; otherwise it keeps
                // its current value, which is null on a fresh instance.
                if (!data.isNull("mobile")) mobile = data.getString("mobile")
                val profileImage = data.getString("image")
                SharedPref.setIndigoPartner(isIndigoPartner)
                SharedPref.setPrime(isPrime)
                SharedPref.setCardUser(isCardUser)
                SharedPref.setPrimeAutoRenewalStatus(data.optBoolean("prime_auto_renew_status"))
                SharedPref.setPrimeSubscriptionId(data.optInt("prime_active_plan_id"))
                SharedPref.setPrimeEndDate(data.optString("prime_end_date"))
                SharedPref.setRenewalDetails(
                    data.optString("renewal_text"),
                    data.optString("renewal_currency"),
                    data.optString("renewal_period_left"),
                    data.optString("renewal_period"),
                    data.optString("renewal_strike_price"),
                    data.optString("renewal_price"),
                    data.optString("renewal_promo_text"),
                    data.optString("renewal_prime_data"),
                    data.optString("button_text"),
                    data.optString("button_action"),
                    data.optBoolean("show_prime_section")
                )
                val referralImage = data.optString("referral_screen_image")
                val contactSync = data.optBoolean("contact_synced")
                val referral_code = data.getString("referral_code")
                // The server's "referred" flag is written to the same referral setting that
                // PointsResponse sets from its success flag, so whichever response is parsed last
                // wins.
                val referral = data.getBoolean("referred")
                // Point counts are stored as strings, e.g. remaining_points 250 becomes "250".
                // getInt throws on a missing or non-numeric value.
                val remaining_points = data.getInt("remaining_points").toString() + ""
                val eazypoints = data.getInt("eazypoints").toString() + ""
                val dob = data.getString("dob")
                val anniversary = data.optString("anniversary")
                // A missing badges array passes null to the badge store.
                SharedPref.setCustomerBadges(data.optJSONArray("badges"))
                // The stored access token is read back and written together with the new email, id
                // and mobile, so updating credentials keeps the current token.
                SharedPref.setUserCredentials(
                    email,
                    id,
                    SharedPref.getAccessToken(),
                    mobile
                )
                SharedPref.setReferCode(referral_code)
                SharedPref.setReferImage(referralImage)
                SharedPref.setContactSynced(contactSync)
                SharedPref.setUseReferral(referral)
                SharedPref.setUserName(username)
                SharedPref.setDob(dob)
                SharedPref.setAnniversary(anniversary)
                SharedPref.setShowWhatsappOptin(data.optBoolean("showwhatsapp"))
                SharedPref.setWhatsappOptinText(data.optString("whatsapp_button_text"))
                SharedPref.setChatSupportLink(data.optString("chat_support"))
                SharedPref.setUserSavings(data.optString("user_savings"))
                SharedPref.setPrimeRenewalMessageDays(renwalMsgDays)
                SharedPref.setPrimeSavingsDetail(data.optJSONObject("prime_savings_detail"))
                SharedPref.setLifetimeSavings(data.optJSONObject("lifetime_savings"))
                SharedPref.setPrimeSavings(data.optJSONObject("prime_savings"))
                SharedPref.setCardSavings(data.optJSONObject("card_savings"))
                SharedPref.setPrimeBanner(data.optJSONObject("prime_banner"))
                SharedPref.setPrimeLogo(data.optString("prime_logo"))
                SharedPref.setBePrimeLogo(data.optString("be_prime_logo"))
                SharedPref.setPrimeTentIcon(data.optString("prime_tent_icon"))
                SharedPref.setCurrency(data.optString("currency"))
                SharedPref.setCobrandAnimation(data.optString("cobrand_animation"))
                SharedPref.setEmailVerified(data.optBoolean("email_verified"))
                SharedPref.setProfileBanner(data.optJSONObject("profile_banner"))
                SharedPref.setBookingBanner(data.optJSONObject("booking_banner"))
                // The stored referral is replaced on every parse, with null when the key is absent
                // or its value is not an object.
                if (data.has("referral_details")) {
                    SharedPref.setReferral(data.optJSONObject("referral_details"))
                } else {
                    SharedPref.setReferral(null)
                }
                SharedPref.setRecommendationMl(data.optBoolean("recommendation_ml"))
                ProfileImageManager.setProfileImageUrl(profileImage)
                // The phone is saved only when the value is non-empty and is not the text "null".
                // For example, the string "null" from the server leaves the stored phone
                // unchanged.
                if (mobile != null && mobile!!.isNotEmpty() && !mobile.equals(
                        "null",
                        ignoreCase = true
                    )
                ) SharedPref.setPhone(
                    mobile!!
                )
                // The registration flag is reset to false on every profile parse.
                SharedPref.setGcmRegistered(false)
                SharedPref.setPoints(remaining_points)
                SharedPref.setEazypoints(eazypoints)
                SharedPref.setPayeazyRank(data.optInt("payeazy_rank"))
                SharedPref.setTransactionRank(data.optInt("transaction_rank"))
                SharedPref.setBookingCreatedRank(data.optInt("booking_created_rank"))
                SharedPref.setBookingCompletedRank(data.optInt("booking_completed_rank"))
                SharedPref.setConsentEnabled(data.optBoolean("is_consent_enabled"))
            } catch (e: JSONException) {
                // Only JSONException is handled here, and the finally block still runs afterwards.
                handleException(e, null)
            } finally {
                // Because this call sits in finally, the view model hears of the response even
                // when a required key was missing. An exception other than JSONException still
                // propagates after this call.
                notifyProfileReceived()
            }
        }
    }

    /**
     * When appContext is not an ZenvoVio instance or its viewModel is null, no action is sent.
     */
    private fun notifyProfileReceived() {
        (ZenvoVio.getAppContext() as? ZenvoVio)?.viewModel?.onSessionAction(ZenvoVioViewModel.SessionAction.PROFILE_RESP_RECEIVED)
    }
}
