/*
 * Holds a section of EventDetails items with a title and an Action. Gson parses it from the
 * valentine's_events key, and any field may be null.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding.model

import com.seltafen.zenvovio.model.Action
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import unnamed.EventDetails

data class ValentinesEvents(
    @SerializedName("section_items") val sectionItems: ArrayList<EventDetails>?,
    @SerializedName("title") val title: String?,
    @SerializedName("action") val action: Action?
) : Serializable
