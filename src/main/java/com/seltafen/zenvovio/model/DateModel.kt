/*
 * Describes one selectable date: display text, a date string and a Date value, plus mutable flags
 * for selection, slot availability and full booking, all false by default.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class DateModel(
	@SerializedName("dateText")
	val dateText: String,
	@SerializedName("date")
	val date: String,
	@SerializedName("time")
	val time: Date,
	@SerializedName("isSelected")
	var isSelected: Boolean = false,
	@SerializedName("hasSlots")
	var hasSlots: Boolean = false,
	@SerializedName("isFullyBooked")
	var isFullyBooked: Boolean = false,
) : Serializable
