/*
 * Gson model pairing display text with a link, both nullable and defaulting to null.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdditionalAction (
        @SerializedName("text")
        var text: String? = null,
        @SerializedName("link")
        var link: String? = null
):Serializable
