/*
 * Holds the FAQ header and its entries, read by Gson; the entries come from details_faq, and
 * absent keys leave null.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class FAQ(
    @SerializedName("title")
    val title:String?,
    @SerializedName("sub_title")
    val subTitle:String?,
    @SerializedName("icon")
    val icon:String?,
    @SerializedName("details_faq")
    val detailsFaq:ArrayList<FAQDetail>?
): Serializable
