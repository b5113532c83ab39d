/*
 * Top-level payload that Gson parses, nesting the benefits, button, header and how-it-works
 * sections with a list of PrimePlanModel plans and pass flags. Java serialization of it also needs
 * Action and PrimePlanModel to be Serializable.
 */
package com.seltafen.zenvovio.celebration.celebrationsubscription.model

import com.seltafen.zenvovio.model.PrimePlanModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Each part is null when its key is missing, so readers must null-check before use; isPassFree is
 * a nullable Boolean, not a default false.
 */
data class CelebrationSubscriptionData(
    @SerializedName("benefits") val benefits: Benefits?,
    @SerializedName("button") val button: Button?,
    @SerializedName("header") val header: Header?,
    @SerializedName("how_it_works") val howItWorks: HowItWorks?,
    @SerializedName("plan_details") val planDetails: ArrayList<PrimePlanModel>?,
    @SerializedName("is_pass_free") val isPassFree: Boolean?,
    @SerializedName("pass_coupon_code") val passCouponCode: String?,
) : Serializable
