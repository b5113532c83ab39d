/*
 * Holds the JSON shape of a restaurant review and of the review summary around it. Each Gson
 * @SerializedName fixes the key a property reads and writes. ReviewListingModel is one review and
 * holds a ReviewRestaurant for the place. ReviewData bundles the summary figures with lists of
 * ReviewFilter and SubRatings. Every type implements Serializable, so whatever it nests must be
 * serializable too.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Int and Float properties are not nullable, so when Gson fills the object, a missing key
 * leaves 0 there instead of null.
 */
data class ReviewListingModel(
    @SerializedName("dish") val dish: List<String>?,
    @SerializedName("dish_heading") val dish_heading: String?,
    @SerializedName("restaurant_date") val restaurant_date: String?,
    @SerializedName("review_submitted_date") val review_submitted_date: String?,
    @SerializedName("restaurant_id") val restaurant_id: Int,
    @SerializedName("review_image") val review_image: List<GalleryImage>?,
    @SerializedName("restaurant_rating") val restaurant_rating: Float,
    @SerializedName("restaurant_tags") val restaurant_tags: ArrayList<String>?,
    @SerializedName("review") val review: String?,
    @SerializedName("server_name") val server_name: List<String>?,
    @SerializedName("server_rating") val server_rating: Int,
    @SerializedName("server_tags") val server_tags: List<String>?,
    @SerializedName("user_id") val user_id: Int,
    @SerializedName("user_image") val user_image: String?,
    @SerializedName("user_name") val user_name: String?,
    @SerializedName("review_text") val review_text: String?,
    @SerializedName("visit") val visit: String?,
    @SerializedName("restaurant") val restaurant: ReviewRestaurant?
) :
    Serializable {

    /**
     * isSelected is a var, so a filter held in ReviewData.filters can be toggled on that same
     * instance.
     */
    data class ReviewFilter(
        @SerializedName("isSelected") var isSelected: Boolean,
        @SerializedName("name") val name: String?,
    ) : Serializable

    /**
     * total_reviews stays a String, and leaderboard_rank may be null while rating may not.
     */
    data class ReviewData(
        @SerializedName("filter_text") val filter_text: String?,
        @SerializedName("filters") val filters: ArrayList<ReviewFilter>?,
        @SerializedName("sub_ratings") val subRatings: ArrayList<SubRatings>?,
        @SerializedName("heading") val heading: String?,
        @SerializedName("leaderboard_rank") val leaderboard_rank: Float?,
        @SerializedName("ranking_txt") val ranking_txt: String?,
        @SerializedName("rating") val rating: Float,
        @SerializedName("total_reviews") val total_reviews: String?,
        @SerializedName("restaurant_name") val restaurant_name: String?
    ) : Serializable


    /**
     * The value is kept as a String, not parsed as a number.
     */
    data class SubRatings(
        @SerializedName("name") var name: String?,
        @SerializedName("localized_name") val localizedName: String,
        @SerializedName("value") var value: String
    ) : Serializable

    /**
     * Every field here is optional and can be reassigned after parsing.
     */
    data class ReviewRestaurant(
        @SerializedName("name") var name: String?,
        @SerializedName("location") var location: String?,
        @SerializedName("image") var image: String?,

    ) : Serializable

}
