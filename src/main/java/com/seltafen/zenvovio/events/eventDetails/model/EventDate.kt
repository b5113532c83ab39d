/*
 * One event date from JSON, with display text, start and end epochs and a sold-out flag.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The epochs are kept as strings, so they must be parsed before any arithmetic; soldOut may be
 * null, which is not the same as false.
 */
data class EventDate(
    @SerializedName("id")
    val id:String?,
    @SerializedName("date_text")
    val dateText:String?,
    @SerializedName("date_subtext")
    val dateSubText:String?,
    @SerializedName("start_date_epoch")
    val startDateEpoch:String?,
    @SerializedName("end_date_epoch")
    val endDateEpoch:String?,
    @SerializedName("sold_out")
    val soldOut:Boolean?
):Serializable
