/*
 * Keeps the prime user screen's token, location and user data, and forwards fetches to a
 * PrimeUserTask and a PrimeRestaurantTask, each created lazily on first use. Both fetch calls read
 * token and location when they are invoked, so those must be set beforehand.
 */
package com.seltafen.zenvovio.prime.viewmodel

import android.location.Location
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.prime.apiTasks.PrimeRestaurantTask
import com.seltafen.zenvovio.prime.apiTasks.PrimeUserTask
import com.seltafen.zenvovio.prime.model.PrimeUserData

class PrimeUserViewModel : ViewModel() {

    private var userData: PrimeUserData? = null

    private val userTask by lazy {
        createUserTask()
    }

    private val restaurantTask by lazy {
        createRestaurantTask()
    }

    private var location: Location? = null

    private var token: String? = null

    private fun createRestaurantTask(): PrimeRestaurantTask {
        return PrimeRestaurantTask()
    }

    private fun createUserTask(): PrimeUserTask {
        return PrimeUserTask()
    }

    fun setToken(token: String?) {
        this.token = token
    }

    fun setUserData(userData: PrimeUserData?) {
        this.userData = userData
    }

    /**
     * Joins each value list with commas into one string, then copies the result into a HashMap for
     * the same task call the subscription screen makes. For example, {"cuisine": ["3", "7"]}
     * becomes {"cuisine": "3,7"}, and an empty list becomes an empty string.
     */
    fun fetchRestaurants(item: HashMap<String, ArrayList<String>>) =
            restaurantTask.fetchPrimeRestaurants(HashMap(item.mapValues { it.value.joinToString(",") }), token, location)

    fun fetchUser() = userTask.fetchPrimeDestination(token)

    fun getUserData(): PrimeUserData?{
        return userData
    }

    fun setLocation(location: Location?) {
        this.location = location
    }
}
