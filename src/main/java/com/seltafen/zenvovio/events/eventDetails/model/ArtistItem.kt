/*
 * One artist entry read by Gson from "name", "desc" and "image"; being Serializable keeps Artist
 * serializable too.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ArtistItem(
    @SerializedName("name")
    var name: String?,
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("image")
    var image: String?
) : Serializable
