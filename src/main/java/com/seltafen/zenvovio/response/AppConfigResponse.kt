/*
 * Turns the app-config payload's "data" object into device settings, mostly by writing each value
 * straight into SharedPref. A handful are also kept in private fields here. The JSON constructor
 * runs parseConfig once, and a JSONException stops parsing at that point. Writes made before the
 * failure stay stored and later ones are skipped.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

class AppConfigResponse : BaseResponse {
    /**
     * A JSONException is only printed, so a missing "data" object or a missing
     * "razorpay_response_timeout" leaves every setting after that point untouched.
     */
    constructor(response: JSONObject) : super(response, 0) {
        try {
            parseConfig()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    constructor(error: VolleyError) : super(error, 0)

    private var enableMultiCoupon = false
    private var slotSpanMinutes = 0
    private var timeSpanMinutes = 0
    private var concierge: String? = null
    private var appRateText: String? = null
    private var mealPeriodFreeze = 0

    private fun parseConfig() {
        // getJSONObject throws when "data" is absent, so nothing at all is stored in that case.
        val data = rawJson.getJSONObject("data")
        // The optX readers return false, 0 or "" for absent keys, so unguarded setters below
        // overwrite stored values with those defaults.
        enableMultiCoupon = data.optBoolean("enable_multi_coupon")
        slotSpanMinutes = data.optInt("slot_span_minutes")
        timeSpanMinutes = data.optInt("time_span_minutes")
        appRateText = data.optString("app_rate_text")
        mealPeriodFreeze = data.optInt("meal_period_freeze")
        SharedPref.setMealPeriodFreezeTime(mealPeriodFreeze)
        SharedPref.setShouldRenewableChecked(data.optBoolean("should_renewable_checked"))
        // The concierge value is kept only when it is non-empty; otherwise it stays null, and
        // setPrimeCall below receives null.
        if (!StringUtils.isEmpty(data.optString("prime_concierge"))) concierge = data.optString("prime_concierge")
        SharedPref.setFollowNewConvFeeRule(data.optBoolean("follow_new_conv_fee_rules"))
        SharedPref.setConvFeeConfig(data.optJSONObject("conv_fee_limits"))
        SharedPref.setPrimeCall(concierge)
        SharedPref.setConciergeCall(data.optString("concierge"))

        SharedPref.setDeeplinkBlockedUrl(data.optJSONArray("browser_links")?.toString())

        // Unlike the other reads, getLong throws if this key is missing, which aborts every
        // remaining write in this method.
        SharedPref.setRazorpayDelayTime(data.getLong("razorpay_response_timeout"))
        SharedPref.setAllowedPax(data.optInt("max_allowed_pax"))
        SharedPref.setLeaderboardLink(data.optString("leaderboard_landing_page"))
        SharedPref.setPaymentDelaySeconds(data.optInt("payment_delay_seconds"))
        // The has() guards keep a previously stored value when the key is absent, rather than
        // resetting it to false or "".
        if (data.has("auto_select_deal")){
            SharedPref.setAutoSelectDeal(data.optBoolean("auto_select_deal"))
        }
        if (data.optJSONObject("prime_sale") != null){
            val primeBannerData = data.optJSONObject("prime_sale")
            SharedPref.setPrimeLink(primeBannerData.optString("link"))
            SharedPref.setPrimeTitle(primeBannerData.optString("title"))
        }
        if (data.optJSONObject("write_review_text") != null){
            val reviewText = data.optJSONObject("write_review_text")
            SharedPref.setBillUploadText(reviewText.optString("text"))
            SharedPref.setBillUploadSubText(reviewText.optString("sub_text"))
            SharedPref.setCtaTextHeading(reviewText.optString("cta_text_heading"))
            SharedPref.setBillCtaText(reviewText.optString("cta_sub_text"))
        }

        val popConfig = data.optJSONObject("pop")
        // A missing "pop" object stores "" for both the pop response and the blocked cities, which
        // clears any earlier values.
        SharedPref.setPopResponse(popConfig?.toString() ?: "")
        val blockedCities = popConfig?.optJSONArray("blocked_cities")?.toString() ?: ""
        SharedPref.setPopBlockedCities(blockedCities)

        if (data.has("app_rate_text"))
            SharedPref.setRateText(data.optString("app_rate_text"))

        if (data.has("booking_confirmation_text"))
            SharedPref.setBookingConfirmationText(data.optString("booking_confirmation_text"))

        SharedPref.setAllowedLocation(data.optInt("location_change_distance"))

        if (data.has("meal_period"))
            SharedPref.setMealPeriodField(data.optJSONArray("meal_period"))

        // An absent key explicitly stores null here, so an old default meal period does not
        // survive a config without one.
        if (data.has("default_meal_period")){
            SharedPref.setDefaultMeal(data.optJSONArray("default_meal_period"))
        } else {
            SharedPref.setDefaultMeal(null)
        }

        if (data.has("whitelist_deeplink"))
            SharedPref.setWhiteDeeplink(data.optJSONArray("whitelist_deeplink"))

        if (data.has("leaderboard_show_new"))
            SharedPref.setLeaderboardShowNew(data.optBoolean("leaderboard_show_new"))

        if (data.has("booking_empty_action"))
            SharedPref.setBookingEmptyAction(data.optString("booking_empty_action"))

        if (data.has("coupon_empty_action"))
            SharedPref.setCouponEmptyAction(data.optString("coupon_empty_action"))

        if (data.has("map_alternate_listing"))
            SharedPref.setMapAlternateListing(data.optString("map_alternate_listing"))

        SharedPref.setCallPushTokensApi(data.optBoolean("call_pushtokens_api"))

        SharedPref.setShowPartnerProgram(data.optBoolean("show_partner_program"))

        if (data.has("consent_data"))
            SharedPref.setConsentData(data.optJSONObject("consent_data"))
    }
}
