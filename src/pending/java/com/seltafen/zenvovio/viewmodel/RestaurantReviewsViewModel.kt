package com.seltafen.zenvovio.viewmodel

import android.os.Bundle

import androidx.lifecycle.MediatorLiveData

import com.seltafen.zenvovio.response.RestaurantReviewResponse
import com.seltafen.zenvovio.task.RestaurantReviewTask

class RestaurantReviewsViewModel(bundle: Bundle?) : BaseViewModel(bundle) {

    private var mRestaurantReviewTask: RestaurantReviewTask? = null
    private var mResId: String? = null

    fun getRestaurantReview(res_id:String?): MediatorLiveData<RestaurantReviewResponse>? {
        // Built on the first call and rebuilt when a different non-null res_id arrives, and a null first res_id
        // throws outside the try.
        if (mRestaurantReviewTask == null || (res_id != null && res_id != mResId)) {
            mRestaurantReviewTask =
                RestaurantReviewTask(res_id!!)
            mResId = res_id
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
