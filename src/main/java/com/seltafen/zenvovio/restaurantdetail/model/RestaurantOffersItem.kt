/*
 * Holds one restaurant offer as mapped by Gson from its JSON keys, and is Serializable.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.Calculation
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * selected defaults to false; tags, selected and the prime benefit are mutable after parsing,
 * while calculation and title are fixed.
 */
data class RestaurantOffersItem(

    @SerializedName("calculation")
    val calculation: Calculation?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("tags")
    var tags: List<String?>?,

    @SerializedName("selected")
    var selected: Boolean=false,

    @SerializedName("prime_additional_benefit")
    var prime_additional_benefit: PrimeAdditionalBenefit?

) : Serializable
