/*
 * Holds a title, a step list and a separate prime step with the same shape as StepItem.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Steps(
    @SerializedName("title")
    val title: String?,
    @SerializedName("item")
    val items: List<StepItem>?,
    @SerializedName("prime")
    val prime: StepItem?
) : Serializable
