/*
 * Keeps the prime subscription screen's token, location and subscription data, and forwards calls
 * to three API task objects. Each task is built by a lazy delegate on first use and then reused
 * for this ViewModel's life. The fetch calls read token and location at call time, so setToken and
 * setLocation must run first for those values to reach the tasks. subscriptionData is only stored
 * and returned here.
 */
package com.seltafen.zenvovio.prime.viewmodel

import android.location.Location
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.prime.apiTasks.PrimeRestaurantTask
import com.seltafen.zenvovio.prime.apiTasks.PrimeSubscriptionTask
import com.seltafen.zenvovio.prime.apiTasks.RedeemCouponTask
import com.seltafen.zenvovio.prime.model.PrimeSubscriptionData

class PrimeSubscriptionViewModel : ViewModel() {

    private val subscriptionTask by lazy {
        createSubscriptionTask()
    }

    private val restaurantTask by lazy {
        createRestaurantTask()
    }

    private val redeemCouponTask by lazy {
        createRedeemCouponTask()
    }

    private var token: String? = null

    private var subscriptionData: PrimeSubscriptionData? = null

    private var location: Location? = null

    private fun createRestaurantTask(): PrimeRestaurantTask {
        return PrimeRestaurantTask()
    }

    private fun createSubscriptionTask(): PrimeSubscriptionTask {
        return PrimeSubscriptionTask()
    }

    private fun createRedeemCouponTask(): RedeemCouponTask {
        return RedeemCouponTask()
    }

    fun setLocation(location: Location?) {
        this.location = location
    }

     fun setToken(token: String?) {
        this.token = token
    }

    fun setSubscriptionData(subscriptionData: PrimeSubscriptionData?) {
        this.subscriptionData = subscriptionData
    }

    /**
     * Passes both IDs straight to the task and uses neither the stored token nor the stored
     * location.
     */
    fun redeemCoupon(campaignID: String?, userID: String?)
    = redeemCouponTask.redeemCoupon(campaignID, userID)

    /**
     * The filter map goes to the task unchanged, along with whatever token and location are set
     * right now, or null if they were never set.
     */
    fun fetchRestaurants(item: HashMap<String, String>) =
        restaurantTask.fetchPrimeRestaurants(item, token, location)

    fun fetchSubscription() = subscriptionTask.fetchPrimeLanding(token)

    fun getSubscriptionData(): PrimeSubscriptionData?{
        return subscriptionData
    }
}
