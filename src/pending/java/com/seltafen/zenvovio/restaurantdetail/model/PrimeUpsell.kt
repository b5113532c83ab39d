package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.PrimePlanModel
import com.google.gson.annotations.c_2

import java.io.Serializable

data class PrimeUpsell(
        @c_2("action_data") val action_data: ActionData?,
        @c_2("plan_detail") var plan_detail: PrimePlanModel?,
        @c_2("plan_info") val plan_info: PlanInfo?
) : Serializable {
    /**
     * Prices are non-null Doubles, so a key missing from the JSON reads as 0.0 rather than null.
     */
    data class PlanInfo(
            @c_2("actual_price") val actual_price: Double,
            @c_2("banner_image") val banner_image: String?,
            @c_2("price") val price: Double,
            @c_2("sub_title") val sub_title: String?,
            @c_2("title") val title: String?
    ) : Serializable

    /**
     * This must stay Serializable, or serializing a PrimeUpsell fails.
     */
    data class ActionData(
            @c_2("action") val action: String?,
            @c_2("text") val text: String?,
            @c_2("type") val type: String?
    ) : Serializable
}
