/*
 * Gson maps JSON "title" and "items" into a heading with a nullable ArtistItem list.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Artist(
    @SerializedName("title")
    var title: String?,
    @SerializedName("items")
    var items: ArrayList<ArtistItem>?
) : Serializable
