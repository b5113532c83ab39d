/*
 * Holds a title, subtitle and two image strings; tickImage is read from the JSON key image1.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IndigoHeaderData(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("subTitle") val subTitle: String?,
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("image1") val tickImage: String?
): Serializable
