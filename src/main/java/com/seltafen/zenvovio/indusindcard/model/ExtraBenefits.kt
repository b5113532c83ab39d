/*
 * Holds the extra-benefits block (a title, a subtitle and an image list), read by Gson from
 * snake_case JSON keys; any absent key stays null.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class ExtraBenefits(
    @SerializedName("title")
    val title:String?,
    @SerializedName("sub_title")
    val subTitle:String?,
    @SerializedName("image_details")
    val imageDetails:ArrayList<ImageDetail>?
): Serializable
