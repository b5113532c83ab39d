/*
 * Gson-mapped review summary, Serializable; every field has a default, so UserReviews() builds a
 * zero-count, zero-rating, null-image instance.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserReviews(@SerializedName("count")
                        var count: Int=0, @SerializedName("avg_rating")
                        var avg_rating: Float=0f, @SerializedName("rating_image_url")
                        var rating_image_url: String?=null) : Serializable
