package com.seltafen.zenvovio.restaurantdetail.model

import com.google.gson.annotations.c_2

import java.io.Serializable

/**
 * ActionData here resolves to a package-level type, not PrimeUpsell.ActionData, which would need
 * an import.
 */
data class PrimeAdditionalBenefit (
    @c_2("text") val text: String?,
    @c_2("icon") val icon: String?,
    @c_2("action_data") val action_data: ActionData?
):Serializable
