/*
 * Tooltip content made of a title, step text and description; Gson leaves absent keys null.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToolTipData(
    @SerializedName("title") val title:String?,
    @SerializedName("step_text") val stepText:String?,
    @SerializedName("description") val description:String?
): Serializable
