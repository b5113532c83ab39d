/*
 * Describes a prime membership entry as Gson-mapped nullable strings; expiryDate stays raw text,
 * since nothing here parses it into a date.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PrimeMembership(
    @SerializedName("action")
    val action:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("icon")
    val icon:String?,
    @SerializedName("type")
    val type:String?,
    @SerializedName("expiry_date")
    val expiryDate: String?,
):Serializable
