/*
 * Models the whole card details response: Gson fills each property from its SerializedName key,
 * nesting the other model types, and Serializable lets the full tree travel as one object.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of an instance succeeds only if every nested type is Serializable too; the
 * signatureCards and platinumCards keys share the CardDetails type and are matched
 * case-sensitively as written.
 */
data class NewCardDetails(
    @SerializedName("banner")
    val banner:Banner?,
    @SerializedName("card_tier_details")
    val cardTierDetails:CardTierDetails?,
    @SerializedName("header")
    val header:Header?,
    @SerializedName("signatureCards")
    val signatureCards: CardDetails?,
    @SerializedName("platinumCards")
    val platinumCards: CardDetails?,
    @SerializedName("default_card_type")
    val defaultCardType:String?,
    @SerializedName("currency")
    val currency:String?,
    @SerializedName("prime_membership")
    val primeMembership:PrimeMembership?,
    @SerializedName("card_reward_points")
    val cardRewardPoints:CardRewardPoints?,
    @SerializedName("benefits")
    val benefits:ArrayList<Benefit>?,
    @SerializedName("extra_benefits")
    val extraBenefits:ExtraBenefits?,
    @SerializedName("faq")
    val faq:FAQ?,
    @SerializedName("terms_condition")
    val termsCondition:TermsCondition?,
    @SerializedName("card_type")
    val cardType:String?
):Serializable
