/*
 * Holds one step's icon, title and subtitle, read from the JSON keys icon, title and sub_title,
 * all nullable.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StepItem(
    @SerializedName("icon")
    val icon: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("sub_title")
    val subTitle: String?
) : Serializable
