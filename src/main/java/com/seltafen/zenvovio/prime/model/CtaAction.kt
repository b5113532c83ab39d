/*
 * Maps the snake_case action_url, action_text and action_type JSON keys to nullable camelCase
 * string properties.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CtaAction(
    @SerializedName("action_url") val actionUrl: String?,
    @SerializedName("action_text") val actionText: String?,
    @SerializedName("action_type") val actionType: String?
) : Serializable
