/*
 * Gson maps a reward-points entry, with its label, icon and action, from snake_case JSON keys into
 * nullable fields.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * If points holds a fractional value, Gson throws rather than rounding it.
 */
data class CardRewardPoints(
    @SerializedName("points")
    val points:Int?,
    @SerializedName("label")
    val label:String?,
    @SerializedName("icon")
    val icon:String?,
    @SerializedName("action_text")
    val actionText:String?,
    @SerializedName("action_url")
    val actionUrl:String?,
    @SerializedName("action_type")
    val actionType:String?
): Serializable
