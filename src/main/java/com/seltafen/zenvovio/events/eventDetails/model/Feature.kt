/*
 * One feature entry mapped by Gson; the JSON key "subtitle" fills subTitle, and any field may be
 * null.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Feature(
    @SerializedName("title")
    var title: String?,
    @SerializedName("subtitle")
    var subTitle: String?,
    @SerializedName("icon")
    var icon: String?
) : Serializable
