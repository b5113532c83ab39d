/*
 * Groups a title, terms text and a list of FAQItem entries decoded by Gson; items is null, not
 * empty, when its key is absent.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FAQ(
    @SerializedName("title") val title: String?,
    @SerializedName("tnc_title") val tncTitle: String?,
    @SerializedName("tnc") val tnc: String?,
    @SerializedName("items") val items: List<FAQItem>?
) : Serializable
