/*
 * Holds a Gson-mapped, Serializable response with a restaurants section and a hubs section. Each
 * section has a title and an ArrayList of ExploreData items. A key missing from the JSON leaves
 * its section null.
 */
package com.seltafen.zenvovio.home.model

import com.seltafen.zenvovio.model.ExploreData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NearByRestaurantHubData(
    @SerializedName("restaurants")
    var restaurants: Restaurant? = null,
    @SerializedName("hubs")
    var hubs: Hub? = null
) : Serializable {

    /**
     * As inner classes, Restaurant and Hub each keep a reference to their enclosing object.
     */
    inner class Restaurant(
        @SerializedName("title")
        var title: String?,
        @SerializedName("action")
        var action: ExploreData.Action?,
        @SerializedName("data")
        var data: ArrayList<ExploreData.RestaurantItems>?
    ) : Serializable


    inner class Hub(
        @SerializedName("title")
        var title: String?,
        @SerializedName("default_position")
        var defaultPosition: Int?,
        @SerializedName("data")
        var data: ArrayList<ExploreData.ExploreItems>?
    ) : Serializable
}
