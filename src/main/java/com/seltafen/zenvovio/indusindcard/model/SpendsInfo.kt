/*
 * Groups a title with the list of spend types that Gson reads from "spend_types".
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpendsInfo(
    @SerializedName("title")
    val title: String?,
    @SerializedName("spend_types")
    val spendTypes: List<SpendType>?
) : Serializable
