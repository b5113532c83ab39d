package com.seltafen.zenvovio.viewmodel

import android.os.Bundle

import androidx.lifecycle.MediatorLiveData

import com.seltafen.zenvovio.response.RestaurantReviewResponse
import com.seltafen.zenvovio.task.RestaurantReviewTask

class RestaurantReviewsViewModel(bundle: Bundle?) : BaseViewModel(bundle) {

    private var mRestaurantReviewTask: RestaurantReviewTask? = null

    fun getRestaurantReview(res_id:String?): MediatorLiveData<RestaurantReviewResponse>? {
        // Built on the first call only. Later res_id values are ignored, and a null first res_id
        // throws outside the try.
        if (mRestaurantReviewTask == null) {
            mRestaurantReviewTask =
                RestaurantReviewTask(res_id!!)
        }
        try {
            return mRestaurantReviewTask!!.fetchReviews(
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null means fetchReviews threw.
        return null
    }
}
