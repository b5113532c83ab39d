/*
 * Serializable data class that Gson fills from JSON keys named in its SerializedName annotations.
 * Every field is nullable, so missing keys leave null instead of failing.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressModel(
    @SerializedName("title")
    var title: String?,

    @SerializedName("tag")
    var tag: String?,

    @SerializedName("location")
    var location: String?,

    @SerializedName("address")
    var address: String?,

    @SerializedName("landmark")
    var landmark: String?,

    @SerializedName("lat_long")
    var lat_long: String?,

    @SerializedName("id")
    var id: String?,

    @SerializedName("delivery_distance")
    var delivery_distance: Double?,

    @SerializedName("delivery_cost")
    var delivery_cost: Double?,

    @SerializedName("runner_distance")
    var runner_distance: Double?,

    @SerializedName("estimated_dropoff")
    var estimated_dropoff: Double?,
    @SerializedName("place_id")
    var place_id: String?
) : Serializable {

    /**
     * Builds an address that holds only a title and leaves all eleven other fields null.
     */
    constructor(title: String) : this(title, null, null, null, null, null, null, null, null, null, null, null)
}
