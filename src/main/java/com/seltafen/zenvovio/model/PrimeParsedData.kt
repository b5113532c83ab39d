/*
 * Holds prime-related values in one mutable object: only layout is set by the constructor, and
 * every other property starts null until callers assign it. Being Serializable, it can be written
 * out only if each non-null property's runtime type is also serializable.
 */
package com.seltafen.zenvovio.model

import java.io.Serializable

class PrimeParsedData(layout: String) : Serializable {

    var layout: String = layout
    var primeInfo: PrimeResponseData.ActiveSubscriptions? = null
    var tnc: String? = null
    var faq: PrimeResponseData.Faq? = null
    var bannerUrl: String? = null
    var bannerAction: String? = null
    var prime_renewal_message_days: Int? = null
    var primeRestaurants: PrimeResponseData.PrimeRestaurants? = null
    var special_price_plan: PrimePlanModel? = null
    var applyPartnerCoupon: PrimeResponseData.ApplyPartnerCoupon? = null
    var specialOfferText: String? = null
    var partners: PrimeResponseData.UpcomingSubscriptions? = null
    var referralDetails: PrimeResponseData.ReferralDetails? = null
    var primeBenefits: PrimeResponseData.MyPrimeBenefits? = null
    var specialPlanId: Int? = null
}
