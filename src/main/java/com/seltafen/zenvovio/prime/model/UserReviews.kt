/*
 * Summarises a set of user reviews as a review count, an average rating and an optional rating
 * image URL.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserReviews(
    @SerializedName("count")
    val count: Int,
    @SerializedName("avg_rating")
    val avgRating: Double,
    @SerializedName("rating_image_url")
    val ratingImageUrl: String?
) : Serializable
