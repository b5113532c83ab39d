/*
 * Wraps a heading and a nullable list of EventDate entries, mapped by Gson from "title" and
 * "date_list".
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventDateData(
    @SerializedName("title")
    val title:String?,
    @SerializedName("date_list")
    val dateList:ArrayList<EventDate>?
):Serializable
