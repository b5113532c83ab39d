/*
 * Holds one event as parsed by Gson, each property mapped from the snake_case JSON key named in
 * its SerializedName annotation. Every field is nullable with no default, so a missing key leaves
 * it null. Price, location and action are nested models, and Serializable lets an instance be
 * passed whole.
 */
package unnamed

import com.seltafen.zenvovio.events.eventDetails.model.Location
import com.seltafen.zenvovio.events.home.model.Action
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EventDetails(
        @SerializedName("id")
        val id: String?,
        @SerializedName("event_name")
        val eventName: String?,
        @SerializedName("event_date")
        val eventDate: String?,
        @SerializedName("event_time")
        val eventTime: String?,
        @SerializedName("event_venue")
        val eventVenue: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("price")
        val price: EventPrice?,
        @SerializedName("offer_text")
        val offerText: String?,
        @SerializedName("location")
        val location: Location?,
        @SerializedName("restaurant_action_url")
        val restaurantActionUrl: String?,
        @SerializedName("action")
        val action: Action?
) : Serializable
