/*
 * Parses a review reply from the base class's raw JSON. Its "data" object is mapped whole into
 * reviewData, and overall_rating, user_review, review_list and sub_ratings are each mapped into
 * their own field, using type tokens for the two arrays. Every part is optional, and a missing
 * part leaves its field null, as the error constructor leaves all of them. No try block is
 * present, so a Gson failure on any part propagates out of the constructor.
 */
package com.seltafen.zenvovio.restaurantdetail.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.response.BaseResponse;
import com.seltafen.zenvovio.restaurantdetail.model.RestaurantReviewData;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RestaurantReviewResponse extends BaseResponse {

    private ArrayList reviewList;
    private ArrayList subRatings;
    private RestaurantReviewData.OverallRating overallRating;
    private RestaurantReviewData reviewData;
    private RestaurantReviewData.UserReview userReview;

    public RestaurantReviewResponse(JSONObject jsonObject) {
        super(jsonObject);
        // Only the parameter is tested for null, while the fields are read from getRawJson.
        if (jsonObject != null) {
            JSONObject dataObj = this.getRawJson().optJSONObject( "data");

            if (dataObj != null) {
                Gson gson = new Gson();
                // The same "data" object is mapped here as a whole and again below part by part,
                // so each part exists in reviewData and in its own field.
                reviewData = gson.fromJson(dataObj.toString(), RestaurantReviewData.class);
            }
            JSONObject overallRatingObj;
            if (dataObj != null) {
                overallRatingObj = dataObj.optJSONObject( "overall_rating");
            } else {
                overallRatingObj = null;
            }

            if (overallRatingObj != null) {
                Gson gson = new Gson();
                overallRating = gson.fromJson(overallRatingObj.toString(), RestaurantReviewData.OverallRating.class);
            }

            JSONObject userReviewObj;
            if (dataObj != null) {
                userReviewObj = dataObj.optJSONObject( "user_review");
            } else {
                userReviewObj = null;
            }

            if (userReviewObj != null) {
                Gson gson = new Gson();
                userReview = gson.fromJson(userReviewObj.toString(), RestaurantReviewData.UserReview.class);
            }

            JSONArray reviewListArr;
            // Initialized to null so the test below is false when there is no "data" object.
            JSONArray subRatingsArr = null;
            if (dataObj != null) {
                reviewListArr = dataObj.optJSONArray( "review_list");
            } else {
                reviewListArr = null;
            }

            if (reviewListArr != null) {
                Gson gson = new Gson();
                // The list is raw, but its elements are ReviewDetail, which matches the typed
                // getter.
                reviewList = gson.fromJson(reviewListArr.toString(), new ReviewListTypeToken().getType());
            }
            if (dataObj != null) {
                subRatingsArr = dataObj.optJSONArray( "sub_ratings");
            }

            if (subRatingsArr != null) {
                Gson gson = new Gson();
                subRatings = gson.fromJson(subRatingsArr.toString(), new SubRatingTypeToken().getType());
            }
        }
    }

    public RestaurantReviewResponse(VolleyError error) {
        super(error);
    }

    public RestaurantReviewData.OverallRating getOverallRating() {
        return overallRating;
    }

    /**
     * Returns null when the reply has no review_list array; the conversion from the raw list is
     * unchecked.
     */
    public ArrayList<RestaurantReviewData.ReviewDetail> getReviewList() {
        return reviewList;
    }

    public ArrayList<RestaurantReviewData.SubRating> getSubRatings() {
        return subRatings;
    }

    public RestaurantReviewData.UserReview getUserReview() {
        return userReview;
    }
}
