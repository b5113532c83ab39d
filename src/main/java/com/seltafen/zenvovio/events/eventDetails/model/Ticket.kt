/*
 * Gson-mapped, Serializable model of one ticket option in a slot's tickets list; every field is
 * nullable and stays null when its JSON key is missing.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Ticket(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("price")
    val price: Price?,
    @SerializedName("inventory")
    val inventory: Int?,
    @SerializedName("min_ticket_count")
    val minTicketCount: Int?
) : Serializable
