/*
 * Gson-mapped event card shown inside a home section, carrying event details, media fields, a
 * nested Location and an Action. Every field is nullable, and dates and times stay unparsed
 * strings.
 */
package com.seltafen.zenvovio.events.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key event_id maps to id, while the other properties mirror their key names.
 */
data class HomeItem(
    @SerializedName("event_id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("icon")
    val icon :String?,
    @SerializedName("event_time")
    val eventTime: String?,
    @SerializedName("event_name")
    val eventName: String?,
    @SerializedName("venue")
    val venue: String?,
    @SerializedName("event_date")
    val eventDate:String?,
    @SerializedName("location")
    val location : Location?,
    @SerializedName("media_url")
    val mediaUrl : String?,
    @SerializedName("media_type")
    val mediaType : String?,
    @SerializedName("action")
    val action : Action?
):Serializable
