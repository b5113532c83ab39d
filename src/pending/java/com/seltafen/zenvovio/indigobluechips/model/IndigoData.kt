/*
 * Pairs a header with steps and an action; any of the three may be null after parsing.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IndigoData(
    @field:SerializedName("header") val indigoHeader: IndigoHeaderData?,
    @field:SerializedName("steps") val steps: Steps?,
    @field:SerializedName("action") val action: Action?
): Serializable
