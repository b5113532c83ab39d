/*
 * Loads a chain's restaurants page by page and exposes the list, the header state and distances as
 * flows for the listing UI. handleResponse acts on whatever responseState holds when it is called.
 * It replaces the list on page 1, appends on later pages and requests the next page until none
 * remains. nonBookableRestaurants is filled only after the last page. The headers flow recomputes
 * only when responseState emits, and reads the location, totalCount, search query and non-bookable
 * list as they stand at that moment.
 */
package com.seltafen.zenvovio.restaurantListing.viewModel

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.model.RestaurantList
import com.seltafen.zenvovio.response.RestaurantListResponse
import com.seltafen.zenvovio.task.ChainRestaurantsTask
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ChainListingViewModel : ViewModel() {

    /**
     * Starts as Loading; handleResponse acts only on a SuccessState, and the cast throws if its
     * data is not a RestaurantListResponse.
     */
    val responseState = MutableStateFlow<DetailEvent>(DetailEvent.Loading)

    private val restaurantListState = MutableStateFlow<List<RestaurantList>>(emptyList())
    val restaurantListFlow: StateFlow<List<RestaurantList>> = restaurantListState

    val searchQuery = MutableStateFlow("")
    /**
     * Stays empty until the final page is handled, so header counts computed before then subtract
     * nothing for it.
     */
    val nonBookableRestaurants = MutableStateFlow<List<RestaurantList>>(emptyList())

    /**
     * Later changes to searchQuery, nonBookableRestaurants, totalCount or the user location are
     * not seen until responseState emits again.
     */
    val headers: StateFlow<HeaderUiState> =
        responseState
            .map { state ->
                val hasLocation = getLocation() != null

                if (hasLocation) {
                    // A null or non-numeric totalCount counts as 0. Example: a total of 12 with 3
                    // non-bookable gives 12 - 1 - 3 = 8, so the title is "8 MORE OUTLETS";
                    // negative results are clamped to 0.
                    val total = totalCount?.toIntOrNull() ?: 0
                    val nonBookableCount =
                        (total - 1 - nonBookableRestaurants.value.size).coerceAtLeast(0)

                    HeaderUiState(
                        title = "$nonBookableCount MORE ${if (nonBookableCount == 1) "OUTLET" else "OUTLETS"}",
                        index = if (searchQuery.value.isEmpty()) 1 else -1,
                        highlighted = searchQuery.value.isEmpty(),
                        isRecommended = true
                    )
                } else {
                    HeaderUiState(
                        title = "ALL OUTLETS",
                        index = if (searchQuery.value.isEmpty()) 0 else -1,
                        highlighted = false,
                        isRecommended = false
                    )
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                HeaderUiState("ALL OUTLETS", if (searchQuery.value.isEmpty()) 0 else -1, false, false)
            )


    fun handleResponse() {
        if (responseState.value is DetailEvent.SuccessState) {
            val data = (responseState.value as DetailEvent.SuccessState).data as RestaurantListResponse
            var restaurants = data.restaurants ?: emptyList<RestaurantList>()

            // Page 1 resets the list and captures the chain header fields; any other page appends,
            // so the list keeps arrival order.
            if (data.pageInfo.currentPage == 1) {
                restaurantListState.value = restaurants
                chainId = data.headerBanner
                chainName = data.title
                cityName = data.costForTwo
                areaName = data.categoryText
                totalCount = data.pageInfo.totalCount
            } else {
                restaurantListState.value = restaurantListState.value + restaurants
            }
            // Each non-final page triggers a fetch of the next one.
            if (!data.nextPageUrl.isNullOrEmpty()) {
                val next = data.nextPageUrl
                callNextUrl(next)
            } else {
                nonBookableRestaurants.value =
                    restaurantListState.value.filterNot { it.isBookable }
            }
        }
    }


    fun callNextUrl(url: String?) {
        getChainsData(url)
    }

    var chainId: String? = null
        private set
    var chainName: String? = null
        private set
    var cityName: String? = null
        private set
    var areaName: String? = null
        private set
    var totalCount: String? = null
        private set

    private var restaurantsTask: ChainRestaurantsTask? = null
    private var userLocation: Location? = null

    /**
     * Creates the task once and reuses it for every page; any exception is printed and null is
     * returned.
     */
    fun getChainsData(url: String?): MediatorLiveData<*>? {
        if (restaurantsTask==null)
            restaurantsTask = ChainRestaurantsTask()
        return try {
            restaurantsTask!!.loadRestaurants(url)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns -1.0 as a marker when either position is missing or at 0,0, or when the location was
     * updated manually; the user position comes from SharedPref, not from userLocation.
     */
    fun getDistance(lat: Double?, lng: Double?): Double {
        if (lat == null || lng == null) return -1.0
        if (lat == 0.0 && lng == 0.0) return -1.0
        if (SharedPref.isLocationUpdatedManually()) return -1.0

        val restaurantLocation = Location("Restaurant Listing").apply {
            latitude = lat
            longitude = lng
        }
        val userLocation = Location("User Location").apply {
            latitude = SharedPref.getLocationLat()
            longitude = SharedPref.getLocationLng()
        }

        if (userLocation.latitude == 0.0 && userLocation.longitude == 0.0) return -1.0

        val distanceKm = AppUtils.distanceKm(userLocation, restaurantLocation)
        return "%.1f".format(Locale.US, distanceKm).toDouble()
    }

    /**
     * Returns "lat,lng", or null when no location is set; headers uses null to choose the ALL
     * OUTLETS header.
     */
    fun getLocation(): String? {
        val location = userLocation ?: return null
        return location.latitude.toString() + "," + location.longitude.toString()
    }

    fun setUserLocation(location: Location?) {
        userLocation = location
    }

    /**
     * Returns -1 when the list is empty or every restaurant is bookable.
     */
    fun indexOfFirstNonBookable(list: List<RestaurantList>): Int {
        return list.indexOfFirst { !it.isBookable }
    }

}
