/*
 * Top-level payload: the indigo block and the registeredCustomer flag, held as nullable isPartner.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IndigoBlueChipsData(
    @field:SerializedName("indigo") val indigo: Indigo?,
    @field:SerializedName("registeredCustomer") val isPartner: Boolean? = false
): Serializable
