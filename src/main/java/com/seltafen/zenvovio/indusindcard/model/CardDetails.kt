/*
 * Carries one card's full page content, read from JSON by Gson: each @SerializedName names the
 * exact snake_case key for a property, and an absent or null key leaves that property null.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of this object succeeds only if every nested type, such as Benefit and
 * Calculator, is also Serializable.
 */
data class CardDetails(
    @SerializedName("tab_text")
    val tabText:String?,
    @SerializedName("tab_icon")
    val tabIcon:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("subtitle")
    val subtitle:String?,
    @SerializedName("image")
    val image:String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("benefits")
    val benefits:ArrayList<Benefit>?,
    @SerializedName("extra_benefits")
    val extraBenefits:ExtraBenefits?,
    @SerializedName("calculator")
    val calculator: Calculator?,
    @SerializedName("application_detail")
    val applicationDetail:ApplicationDetail?,
    @SerializedName("faq")
    val faq:FAQ?,
    @SerializedName("terms_condition")
    val termsCondition:TermsCondition?,
    @SerializedName("card_type")
    val cardType:String?
): Serializable
