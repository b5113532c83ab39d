/*
 * Label with text or image and colour strings from JSON; bg_color and text_color have no defaults,
 * so code must pass them.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tag(
    @SerializedName("text") var text: String? = null,
    @SerializedName("bg_color") var bg_color: String?,
    @SerializedName("text_color") var text_color: String?,
    @SerializedName("image") var image: String? = null

) : Serializable
