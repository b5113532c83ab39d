/*
 * Holds a call-to-action's text, type and link from JSON; each may be null.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CTA(
    @SerializedName("text") val text: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("link") val link: String?
) : Serializable
