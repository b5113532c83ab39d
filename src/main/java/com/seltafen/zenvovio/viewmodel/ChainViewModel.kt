/*
 * Loads chain restaurant listings page by page through one reused ChainRestaurantsTask, returning
 * null if the load throws.
 */
package com.seltafen.zenvovio.viewmodel

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import com.seltafen.zenvovio.response.RestaurantListResponse
import com.seltafen.zenvovio.task.ChainRestaurantsTask

class ChainViewModel(bundle: Bundle?) : BaseViewModel(bundle) {

    private var mListingTask: ChainRestaurantsTask? = null

    fun callNextUrl(nextUrl: String?) {
        // Starts the load for the given page url and drops the returned LiveData.
        getChainsData(nextUrl)
    }

    fun getChainsData(nextUrl: String?): MediatorLiveData<RestaurantListResponse>? {
        if (mListingTask == null) mListingTask = ChainRestaurantsTask()
        return try {
            mListingTask!!.loadRestaurants(nextUrl)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
