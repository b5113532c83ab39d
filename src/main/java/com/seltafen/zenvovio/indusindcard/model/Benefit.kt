/*
 * Describes one benefit item read from JSON, with Gson filling each property from the key named in
 * its SerializedName annotation and leaving it null when that key is absent.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets a whole instance, including its image list, be written out with Java
 * serialization.
 */
data class Benefit(
    @SerializedName("image")
    val image: ArrayList<String>?,
    @SerializedName("type")
    val type: String?=null,
    @SerializedName("title")
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("subtitle_lottie")
    val subTitleLottie: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("lottie_image")
    val lottieImage: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("header_subtext")
    val headerSubtext: String?,
    @SerializedName("sub_text")
    val subText: String?,
): Serializable
