/*
 * A titled group of tag strings from Gson; both the title and the items list may be null.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PersonalityTag(
    @SerializedName("title")
    var title: String?,
    @SerializedName("items")
    var items: ArrayList<String>?
) : Serializable
