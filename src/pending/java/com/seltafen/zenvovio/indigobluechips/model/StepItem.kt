/*
 * One step entry of logo, title and subtitle, and Serializable lets it be written with Java object
 * serialization.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StepItem(
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subTitle")
    val subTitle: String?
) : Serializable
