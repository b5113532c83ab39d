/*
 * Holds a JSON action object: URL, type and text, each null when its key is missing.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Action(
    @field:SerializedName("action_url") val actionUrl: String?,
    @field:SerializedName("action_type") val actionType: String?,
    @field:SerializedName("action_text") val actionText: String?
): Serializable
