/*
 * Holds two nullable strings that Gson reads from the JSON keys "indigo" and "logo".
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PartnerItems(
    @SerializedName("indigo")
    val indigo: String?,
    @SerializedName("logo")
    val logo: String?
) : Serializable
