/*
 * Holds one action's URL, type and text, read by Gson from snake_case JSON keys; any key missing
 * from the JSON leaves its property null.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Action(
    @SerializedName("action_url") val actionUrl: String?,
    @SerializedName("action_type") val actionType: String?,
    @SerializedName("action_text") val actionText: String?
) : Serializable
