/*
 * Carries a text, an image and a url read by Gson from JSON keys of the same names; any absent key
 * yields null.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EazyPayDetails(@SerializedName("text") val text: String?,
                     @SerializedName("image") val image: String?,
                     @SerializedName("url") val url: String?) :
    Serializable
