/*
 * One restaurant entry in a savings list, with image, name and saving text mapped by Gson from
 * snake_case keys.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimeUserSavingRestaurant(
    @SerializedName("restaurant_image") val restaurantImage: String?,
    @SerializedName("restaurant_name") val restaurantName: String?,
    @SerializedName("saving_text") val savingText: String?
) : Serializable
