/*
 * Bundles a restaurant listing response (the restaurants, quick filters, a listing title and
 * no-results content), with each field read by Gson from its annotated JSON key.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantData(
    @SerializedName("restaruants")
    val restaurants: List<Restaurant>?,
    @SerializedName("quick_filters")
    val quickFilters: List<QuickFilter>?,
    @SerializedName("restaurant_listing_title")
    val restaurantListingTitle: String?,
    @SerializedName("no_results")
    val noResultsText: NoResults?
) : Serializable
