/*
 * Groups header, main section and membership number; Gson matches the capitalised MembershipNo key
 * case-sensitively.
 */
package com.seltafen.zenvovio.indigobluechips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Indigo(
    @field:SerializedName("header") val indigoHeader: IndigoHeader?,
    @field:SerializedName("mainSection") val mainSection: MainSection?,
    @field:SerializedName("MembershipNo") val membershipNo: MembershipNo?
): Serializable
