package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.GalleryImage
import com.google.gson.annotations.c_2
import java.io.Serializable

/**
 * Every nested class also implements Serializable, so the whole tree can go through java.io
 * serialization. Any non-serializable object reached at runtime throws NotSerializableException.
 */
data class RestaurantReviewData(

    @c_2("data")
    val data: RestaurantDataDetails

) : Serializable {

    /**
     * subRatings and reviewList are nullable, so callers must handle null as well as empty. The
     * reviews elements are typed Any, so each one must also be serializable at runtime.
     */
    data class RestaurantDataDetails(

        @c_2("overall_rating")
        val overallRating: OverallRating,

        @c_2("ranking_txt")
        val rankingTxt: String,

        @c_2("leaderboard_rank")
        val leaderboardRank: Int,

        @c_2("sub_ratings")
        val subRatings: ArrayList<SubRating>?,

        @c_2("reviews")
        val reviews: List<Any>,

        @c_2("user_review")
        val userReview: UserReview,

        @c_2("review_list")
        val reviewList: ArrayList<ReviewDetail>?

    ) : Serializable

    data class SubRating(

        @c_2("name")
        val name: String,

        @c_2("value")
        val value: String,

        @c_2("localized_name")
        val localizedName: String

    ) : Serializable

    /**
     * reviewImage holds GalleryImage objects, which must be Serializable whenever the list is
     * non-null and non-empty.
     */
    data class ReviewDetail(

        @c_2("review_id")
        val reviewId: Int,

        @c_2("set_id")
        val setId: Int,

        @c_2("is_approved")
        val isApproved: Int,

        @c_2("user_image")
        val userImage: String,

        @c_2("restaurant_tags")
        val restaurantTags: ArrayList<String>,

        @c_2("review_submitted_date")
        val reviewSubmittedDate: String,

        @c_2("user_name")
        val userName: String,

        @c_2("review")
        val review: String?,

        @c_2("restaurant_rating")
        val restaurantRating: Double,

        @c_2("dish")
        val dish: List<String>,

        @c_2("visit")
        val visit: String,

        @c_2("restaurant_id")
        val restaurantId: Int,

        @c_2("user_id")
        val userId: Int,

        @c_2("dish_heading")
        val dishHeading: String,

        @c_2("review_image")
        val reviewImage: ArrayList<GalleryImage>?,

        @c_2("review_text")
        val reviewText: String?,

        @c_2("review_reply")
        val reviewReply: String?,

        @c_2("reply_time")
        val replyTime: String?,

        @c_2("reply_by")
        val replyBy: String?,

        @c_2("restaurant_image")
        val restaurantImage: String?

    ) : Serializable

    data class UserReview(

        @c_2("heading")
        val heading: String,

        @c_2("subheading")
        val subheading: String

    ) : Serializable

    data class OverallRating(

        @c_2("value")
        val value: Double,

        @c_2("localized_name")
        val localizedName: String

    ) : Serializable

}
