/*
 * Models a prime upsell parsed by Gson from a plan_detail model, a nested PlanInfo with prices and
 * banner text, and a nested ActionData; every type is Serializable, so the whole tree passes as
 * one.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.PrimePlanModel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrimeUpsell(
        @SerializedName("action_data") val action_data: ActionData?,
        @SerializedName("plan_detail") var plan_detail: PrimePlanModel?,
        @SerializedName("plan_info") val plan_info: PlanInfo?
) : Serializable {
    data class PlanInfo(
            @SerializedName("actual_price") val actual_price: Double,
            @SerializedName("banner_image") val banner_image: String?,
            @SerializedName("price") val price: Double,
            @SerializedName("sub_title") val sub_title: String?,
            @SerializedName("title") val title: String?
    ) : Serializable

    /**
     * The action_data field above refers to this nested type, not to the ActionData in the model
     * package.
     */
    data class ActionData(
            @SerializedName("action") val action: String?,
            @SerializedName("text") val text: String?,
            @SerializedName("type") val type: String?
    ) : Serializable
}
