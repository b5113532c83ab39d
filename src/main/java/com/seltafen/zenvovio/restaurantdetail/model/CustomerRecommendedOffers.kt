/*
 * Holds one recommended offer read from JSON by Gson, pairing a logo string with an offer
 * description.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerRecommendedOffers(
    @SerializedName("logo")
    var logo: String? = null,

    @SerializedName("offer_description")
    var offerDescription: String? = null

): Serializable {


}
