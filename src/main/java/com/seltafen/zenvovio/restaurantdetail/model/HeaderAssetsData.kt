/*
 * Holds a header's banner string and its text, filled from the banner and text JSON keys.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderAssetsData(
    @SerializedName("banner")
    var banner: String? = null,

    @SerializedName("text")
    var text: String? = null
): Serializable {


}
