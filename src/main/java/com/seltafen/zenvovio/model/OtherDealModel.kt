/*
 * Gson-mapped deal entry whose JSON keys match its snake_case property names; every field is
 * nullable except the integer period.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so a whole deal, including its allowed_pax list, can pass through Java
 * serialization.
 */
data class OtherDealModel (

        @SerializedName("icon")
        var icon : String?,

        @SerializedName("title")
        var title : String?,

        @SerializedName("subtitle")
        var subtitle : String?,

        @SerializedName("period")
        var period : Int,

        @SerializedName("freeze_time")
        var freeze_time : String?,

        @SerializedName("code")
        var code : String?,

        @SerializedName("action_url")
        var action_url : String?,

        @SerializedName("action_type")
        var action_type : String?,

        @SerializedName("allowed_pax")
        var allowed_pax : ArrayList<Int>?

): Serializable
