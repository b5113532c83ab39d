/*
 * Gson-mapped block with a logo, a title, description lines and a nested membership-number object.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IndigoItems(
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: List<String>?,
    @SerializedName("blueChipMembershipNo")
    val blueChipMembershipNo: BlueChipMembershipNo?
) : Serializable{
}
