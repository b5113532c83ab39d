/*
 * Gson model of one benefit, holding text and icon strings plus nested ActionData and
 * PrimeDifference objects.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field defaults to null, so an entry lacking action_data or prime_difference leaves them
 * null.
 */
data class AdditionalBenefit(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("action_data")
    val action_data: ActionData? = null,
    @SerializedName("prime_difference")
    val prime_difference: PrimeDifference? = null
):Serializable
