/*
 * Holds a logo, a title and a description given as a nullable list of strings.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZenvoVioItems(
    @field:SerializedName("logo") val logo: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("description") val description: List<String>?
): Serializable
