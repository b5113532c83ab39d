/*
 * A quick filter Gson reads from JSON as nullable code, key and name strings.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuickFilter(
    @SerializedName("code") val code: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("name") val name: String?
) : Serializable
