/*
 * Holds a start and end pair kept as strings, and any key the JSON leaves out stays null.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DateSlotEpoch(

    @SerializedName("start")
    var start: String? = null,

    @SerializedName("end")
    var end: String? = null

): Serializable {


}
