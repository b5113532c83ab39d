/*
 * Event location that Gson fills from JSON; every field is a nullable, mutable string, so the
 * coordinates need parsing before any numeric use.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The keys from "city" through "group" map to properties with an event prefix.
 */
data class Location(

    @SerializedName("lat")
    var lat: String?,

    @SerializedName("lng")
    var lng: String?,

    @SerializedName("city")
    var eventCity: String?,

    @SerializedName("region")
    var eventRegion: String?,

    @SerializedName("area")
    var eventArea: String?,

    @SerializedName("subarea")
    var eventSubarea: String?,

    @SerializedName("group")
    var eventGroup: String?
) : Serializable
