/*
 * Gson maps the JSON keys tile and text onto two nullable string properties.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlueChipMembershipNo(
    @field:SerializedName("tile") val tile: String?,
    @field:SerializedName("text") val text: String?
): Serializable
