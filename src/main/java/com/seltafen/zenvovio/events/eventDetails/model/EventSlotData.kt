/*
 * Gson model pairing a title with its slot list, both nullable when keys are absent.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventSlotData(
    @SerializedName("title")
    val title:String?,
    @SerializedName("slot_list")
    val slotList: ArrayList<SlotData>?,
): Serializable
