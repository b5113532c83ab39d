/*
 * Holds one prime benefit line parsed by Gson, made of text, an icon string and optional action
 * data, and is Serializable for passing between components.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.ActionData
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrimeAdditionalBenefit (
    @SerializedName("text") val text: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("action_data") val action_data: ActionData?
):Serializable
