/*
 * Wraps the JSON "data" array, read by Gson, in a Serializable object.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Elements stay untyped as Any, and the list itself may be null.
 */
data class SimilarEventData(
    @SerializedName("data")
    val data: java.util.ArrayList<Any>?
) : Serializable
