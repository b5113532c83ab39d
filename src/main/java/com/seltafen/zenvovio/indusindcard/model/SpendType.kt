/*
 * Gson-parsed spend type entry holding an icon and a text, either possibly null.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpendType(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("text")
    val text: String?
) : Serializable
