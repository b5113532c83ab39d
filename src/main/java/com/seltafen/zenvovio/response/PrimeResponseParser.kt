/*
 * Turns the prime-destination "data" payload into an ordered list of typed sections for display.
 * The payload is mapped with Gson into PrimeResponseData. Sections are then added in a fixed
 * order: card, partners, offer or membership-plan, benefits, banner, listing, refer, activation,
 * faqs. A section appears only when its source data is present and non-empty.
 */
package com.seltafen.zenvovio.response

import com.android.volley.VolleyError
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.model.PrimeParsedData
import com.seltafen.zenvovio.model.PrimeResponseData
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.renlato.R
import com.google.gson.Gson
import org.json.JSONObject

class PrimeResponseParser : BaseResponse {

    private val parsedItems: ArrayList<PrimeParsedData> = ArrayList()
    private var primeResponse: PrimeResponseData? = null
    private var offerAdded = false

    constructor(response: JSONObject?) : super(response) {
        // The whole response is logged before parsing, including when it is null.
        AppLog.logInfo(PrimeResponseParser::class.java.simpleName,response.toString())
        parseResponse(response)
    }

    constructor(e: VolleyError?) : super(e)

    private fun parseResponse(response: JSONObject?) {
        // Without a "data" key no sections are produced.
        if (response!=null&&response.has("data")){
            val dataJson=response.getJSONObject("data")
            try {
                primeResponse= Gson().fromJson(dataJson.toString(), PrimeResponseData::class.java)
            } catch (e : Exception) {
                val errorMap = HashMap<String, String>()
                val errorText = "Wrong Response ${e.message}"
                errorMap["Error Message"] = errorText
                errorMap["URL"] = "https://api.dining.example/4.2/prime-destination?medium=android"
                TrackingUtils.Builder().setContext(ZenvoVio.getAppContext()).track(ZenvoVio.getAppContext().getString(R.string.event_api_error),
                    errorMap)
            }

            primeResponse?.let {
                if (it.active_subscriptions != null){
                    val parsedData = PrimeParsedData("card")
                    // A null special plan id counts as 0, which skips the lookup.
                    if ((it.special_price_plan_id ?: 0) > 0){
                        for (item in it.active_subscriptions?.plans?.items.orEmpty()){
                            // Ids are compared as strings, so a special_price_plan_id of 12
                            // matches a plan_id of "12". If several items match, the last one
                            // wins.
                            if (it.special_price_plan_id.toString() == item.plan_id){
                                parsedData.special_price_plan = item
                            }
                        }
                    }
                    parsedData.specialPlanId = it.special_price_plan_id
                    parsedData.prime_renewal_message_days = it.prime_renewal_message_days
                    parsedData.specialOfferText = it.special_text
                    parsedData.primeInfo = it.active_subscriptions
                    parsedItems.add(parsedData)
                }

                if (!it.upcoming_subscriptions?.items.isNullOrEmpty()){
                    val partnerData = PrimeParsedData("partners")
                    partnerData.partners = it.upcoming_subscriptions
                    parsedItems.add(partnerData)
                }

                // A limited-time offer adds the offer section and sets offerAdded, which
                // suppresses the membership-plan section below.
                if (it.active_subscriptions!=null&&it.active_subscriptions!!.limited_time_offer!=null){
                    val data = PrimeParsedData("offer")
                    data.primeInfo = it.active_subscriptions
                    parsedItems.add(data)
                    offerAdded = true
                }

                // The membership-plan section is added only when there is no offer section and the
                // active plans list has at least one item.
                if (!offerAdded){
                    if (it.active_subscriptions?.plans?.items?.isNotEmpty() == true){
                        val data = PrimeParsedData("membership-plan")
                        data.primeInfo = it.active_subscriptions
                        parsedItems.add(data)
                    }
                }

                if (!it.prime_benefits?.items.isNullOrEmpty()){
                    val membershipPlan = PrimeParsedData("benefits")
                    membershipPlan.primeBenefits = it.prime_benefits
                    parsedItems.add(membershipPlan)
                }

                // Prefer the prime banner; fall back to the non-prime one.
                it.banners?.let { bannerResponse ->
                    var bannerData = PrimeParsedData("banner")
                    // Tracks whether the prime banner was used, so the non-prime banner is added
                    // only as a fallback and at most one banner section appears.
                    var isAdded = false
                    // The prime banner counts only when its image is non-empty; a null action
                    // becomes "".
                    if (bannerResponse.prime != null && !StringUtils.isEmpty(bannerResponse.prime!!.img)){
                        bannerData.bannerUrl = bannerResponse.prime!!.img
                        bannerData.bannerAction = bannerResponse.prime!!.action ?: ""
                        parsedItems.add(bannerData)
                        isAdded = true
                    }
                    if (!isAdded){
                        // The same non-empty image check applies to the non-prime fallback.
                        if (bannerResponse.nonprime != null && !StringUtils.isEmpty(bannerResponse.nonprime!!.img)){
                            bannerData.bannerUrl = bannerResponse.nonprime!!.img
                            bannerData.bannerAction = bannerResponse.nonprime!!.action ?: ""
                            parsedItems.add(bannerData)
                        }
                    }
                }

                // The listing section needs at least one restaurant.
                if (!it.prime_restaurants?.resturants.isNullOrEmpty()){
                    val offerData = PrimeParsedData("listing")
                    offerData.primeRestaurants = it.prime_restaurants
                    parsedItems.add(offerData)
                }

                // The refer and activation sections need only a non-null object, with no emptiness
                // check.
                if (it.referal_details != null){
                    val referData = PrimeParsedData("refer")
                    referData.referralDetails = it.referal_details
                    parsedItems.add(referData)
                }

                if (it.apply_partner_coupon != null){
                    val activationData = PrimeParsedData("activation")
                    activationData.applyPartnerCoupon = it.apply_partner_coupon
                    parsedItems.add(activationData)
                }

                // The terms and conditions are attached to the faqs section, so they are dropped
                // whenever the faq list is empty or missing.
                if (!it.faq?.items.isNullOrEmpty()){
                    val faqData = PrimeParsedData("faqs")
                    faqData.faq = it.faq
                    faqData.tnc = it.tnc
                    parsedItems.add(faqData)
                }
            }
        }
    }
}
