/*
 * Top-level response model that ties the event list in data to its header, Links and Meta blocks;
 * any part may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class EventListingData(
        @SerializedName("data")
        val data: ArrayList<EventDetails>?,
        @SerializedName("header")
        val header: EventHeader?,
        @SerializedName("links")
        val links: Links?,
        @SerializedName("meta")
        val meta:Meta?
) : Serializable
