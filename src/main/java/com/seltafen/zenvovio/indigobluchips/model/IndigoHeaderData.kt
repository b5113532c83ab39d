/*
 * Describes a header with a title, subtitle, two image references and a lottie value; eazdinerIcon
 * is read from the zenvovio_icon key and tickImage from tick_icon.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IndigoHeaderData(
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("zenvovio_icon") val eazdinerIcon: String?,
    @SerializedName("tick_icon") val tickImage: String?,
    @SerializedName("lottie") val lottie: String?
) : Serializable
