/*
 * Serves restaurant listings, favourites and wishlist data to a screen, each through a task
 * created on first use that returns the LiveData to observe. The listing and favourites fetches
 * share the isNetworCallRunning guard. Once the guard is set, further calls to either method get a
 * new, empty MediatorLiveData, and this class only ever sets the flag, so it must be reset from
 * outside before another fetch can go out.
 */
package com.seltafen.zenvovio.viewmodel

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import com.seltafen.zenvovio.model.RestaurantListingBanners
import com.seltafen.zenvovio.response.RestaurantListingResponse
import com.seltafen.zenvovio.task.FavouriteTask
import com.seltafen.zenvovio.task.MediatorRequestTask
import com.seltafen.zenvovio.task.RestaurantListingTask

class ListingViewModel(bundle: Bundle?) : BaseViewModel(bundle) {
    @JvmField
    var nextUrl: String? = null
    var isLoading: Boolean = true
    @JvmField
    var listingBanners: RestaurantListingBanners? = null
    @JvmField
    var restaurantListingResponse: RestaurantListingResponse? = null
    private var mRestaurantTask: RestaurantListingTask? = null
    private var mFavResTask: FavouriteTask? = null
    private var mRestaurantWishListTask: MediatorRequestTask? = null
    /**
     * Shared guard for both fetch methods; it is set before the task runs and is never cleared in
     * this class.
     */
    var isNetworCallRunning: Boolean = false

    fun getRestaurantData(url: String?): MediatorLiveData<RestaurantListingResponse> {
        this.isLoading = true
        if (!isNetworCallRunning) {
            this.isNetworCallRunning = true
            if (mRestaurantTask == null)
                mRestaurantTask = RestaurantListingTask()

            return mRestaurantTask!!.fetchListing(url)
        }
        // A call made while the guard is set gets a fresh holder that this class never fills, not
        // the request already started.
        return MediatorLiveData()
    }

    fun getFavRestaurantData(cookie: String?): MediatorLiveData<RestaurantListingResponse> {
        this.isLoading = true
        if (!isNetworCallRunning) {
            this.isNetworCallRunning = true
            if (mFavResTask == null)
                mFavResTask = FavouriteTask()

            try {
                return mFavResTask!!.loadFavourites(cookie)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return MediatorLiveData()
    }

    fun getFavourite(cookie: String?, isWishlist: Boolean): MediatorLiveData<Any>? {
        if (mRestaurantWishListTask == null)
            // The cookie is captured only when the task is first created, and later calls reuse
            // that task without the new cookie argument.
            mRestaurantWishListTask = MediatorRequestTask(cookie)

        try {
            return mRestaurantWishListTask!!.requestData(isWishlist)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Null tells the caller that requestData threw.
        return null
    }

    override fun onCleared() {
        super.onCleared()
    }
}
