/*
 * One FAQ entry with a title and a text, each null if its JSON key is absent.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FAQItem(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?
) : Serializable
