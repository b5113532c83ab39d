/*
 * Describes the JSON body of a restaurant review response for Gson. The outer object holds one
 * "data" object, whose fields nest the overall rating, the per-aspect sub-ratings, the current
 * user's review prompt and the list of submitted reviews. Each property's @SerializedName gives
 * its JSON key, so Kotlin names can change without touching the wire format. Every class
 * implements Serializable, so the whole tree can go through Java serialization.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.GalleryImage
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantReviewData(

    @SerializedName("data")
    val data: RestaurantDataDetails

) : Serializable {

    /**
     * Gson fills these fields without calling the constructor. A key missing from the JSON
     * therefore leaves even a non-null Kotlin type holding null. Only subRatings and reviewList
     * declare that they may be absent. Because reviews is untyped, its entries arrive as Gson's
     * generic maps, lists, strings and numbers.
     */
    data class RestaurantDataDetails(

        @SerializedName("overall_rating")
        val overallRating: OverallRating,

        @SerializedName("ranking_txt")
        val rankingTxt: String,

        @SerializedName("leaderboard_rank")
        val leaderboardRank: Int,

        @SerializedName("sub_ratings")
        val subRatings: ArrayList<SubRating>?,

        @SerializedName("reviews")
        val reviews: List<Any>,

        @SerializedName("user_review")
        val userReview: UserReview,

        @SerializedName("review_list")
        val reviewList: ArrayList<ReviewDetail>?

    ) : Serializable

    /**
     * value is kept as text here, unlike the numeric value in OverallRating.
     */
    data class SubRating(

        @SerializedName("name")
        val name: String,

        @SerializedName("value")
        val value: String,

        @SerializedName("localized_name")
        val localizedName: String

    ) : Serializable

    /**
     * The nullable fields cover reviews that have no text, images or reply. isApproved is a
     * number, not a Boolean.
     */
    data class ReviewDetail(

        @SerializedName("review_id")
        val reviewId: Int,

        @SerializedName("set_id")
        val setId: Int,

        @SerializedName("is_approved")
        val isApproved: Int,

        @SerializedName("user_image")
        val userImage: String,

        @SerializedName("restaurant_tags")
        val restaurantTags: ArrayList<String>,

        @SerializedName("review_submitted_date")
        val reviewSubmittedDate: String,

        @SerializedName("user_name")
        val userName: String,

        @SerializedName("review")
        val review: String?,

        @SerializedName("restaurant_rating")
        val restaurantRating: Double,

        @SerializedName("dish")
        val dish: List<String>,

        @SerializedName("visit")
        val visit: String,

        @SerializedName("restaurant_id")
        val restaurantId: Int,

        @SerializedName("user_id")
        val userId: Int,

        @SerializedName("dish_heading")
        val dishHeading: String,

        @SerializedName("review_image")
        val reviewImage: ArrayList<GalleryImage>?,

        @SerializedName("review_text")
        val reviewText: String?,

        @SerializedName("review_reply")
        val reviewReply: String?,

        @SerializedName("reply_time")
        val replyTime: String?,

        @SerializedName("reply_by")
        val replyBy: String?,

        @SerializedName("restaurant_image")
        val restaurantImage: String?

    ) : Serializable

    data class UserReview(

        @SerializedName("heading")
        val heading: String,

        @SerializedName("subheading")
        val subheading: String

    ) : Serializable

    data class OverallRating(

        @SerializedName("value")
        val value: Double,

        @SerializedName("localized_name")
        val localizedName: String

    ) : Serializable

}
