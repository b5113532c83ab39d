/*
 * Groups a title, a note and two optional item blocks that Gson reads from one JSON object.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MainSection(
    @SerializedName("title")
    val title: String?,
    @SerializedName("indigoItems")
    val indigoItems: IndigoItems?,
    @SerializedName("zenvovioItems")
    val zenvovioItems: ZenvoVioItems?,
    @SerializedName("note")
    val note: String?
) : Serializable
