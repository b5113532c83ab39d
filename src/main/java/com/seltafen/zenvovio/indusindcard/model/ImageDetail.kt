/*
 * Pairs an image reference with a title and description, each nullable and bound by Gson to its
 * JSON key.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageDetail(
    @SerializedName("image")
    val image:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("description")
    val description:String?
):Serializable
