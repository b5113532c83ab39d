/*
 * Gson-mapped, Serializable model of one event time slot, with JSON keys given by the
 * SerializedName annotations; every field is nullable and stays null when its key is absent.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class SlotData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("slot_text")
    val slotText: String?,
    @SerializedName("start_time_epoch")
    val startTimeEpoch: String?,
    @SerializedName("end_time_epoch")
    val endTimeEpoch: String?,
    @SerializedName("sold_out")
    val soldOut: Boolean?,
    @SerializedName("tickets")
    val tickets: ArrayList<Ticket>?
) : Serializable
