/*
 * Groups four nullable strings that Gson reads from JSON keys of the same names; sub_title keeps
 * its snake_case spelling.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrimeImages(
        @SerializedName("image")
        var image: String?,
        @SerializedName("icon")
        var icon: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("sub_title")
        var sub_title: String?
) : Serializable
