/*
 * Holds the data sources and UI state for an event's detail screen. Three network tasks (detail,
 * similar-event listing, points redemption) are built lazily on first use and reused for the
 * ViewModel's lifetime. The load methods only forward to them and return whatever the task
 * returns. The state flows are exposed as mutable flows and are never written in this class, so
 * callers set them. getDistance computes a one-decimal distance from the stored user coordinates
 * and uses -1.0 to mean no distance.
 */
package com.seltafen.zenvovio.events.eventDetails.viewmodel

import android.location.Location
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.eventDetails.model.Ticket
import com.seltafen.zenvovio.events.eventDetails.task.EazyPointEventTask
import com.seltafen.zenvovio.events.eventDetails.task.EventDetailTask
import com.seltafen.zenvovio.events.listing.task.EventListingTask
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

class EventDetailViewModel : ViewModel() {

    /**
     * Each task is created only when its load method is first called. Kotlin's default lazy mode
     * is synchronized, so only one instance is made even under concurrent first calls.
     */
    private val detailTaskLazy = lazy { newDetailTask() }
    private val pointTaskLazy = lazy { newPointTask() }
    private val listingTaskLazy = lazy { newListingTask() }

    private fun detailTask(): EventDetailTask = detailTaskLazy.value
    private fun pointTask(): EazyPointEventTask = pointTaskLazy.value
    private fun listingTask(): EventListingTask = listingTaskLazy.value

    private fun newDetailTask(): EventDetailTask = EventDetailTask()
    private fun newPointTask(): EazyPointEventTask = EazyPointEventTask()
    private fun newListingTask(): EventListingTask = EventListingTask()

    /**
     * Each starts as Loading and is neither reassigned nor written here. Results are set through
     * the getters below.
     */
    private var detailState = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
    private var listingState = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
    private var pointsState = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
    /**
     * Read from SharedPref once, when the ViewModel is created. Points stored later do not appear
     * here unless someone writes to this flow.
     */
    private val sharedPrefState = MutableStateFlow(SharedPref.getPoints() ?: "0")

    fun getDetailState(): MutableStateFlow<DetailEvent> = detailState
    fun getListingState(): MutableStateFlow<DetailEvent> = listingState
    fun getPointsState(): MutableStateFlow<DetailEvent> = pointsState
    fun getSharedPrefState(): MutableStateFlow<String> = sharedPrefState

    fun loadEventDetail(eventId: String?) = detailTask().fetchEventDetail(eventId)
    /**
     * Only location and sourceEventId filter the listing. The other filters are passed as null or an
     * empty set.
     */
    fun loadSimilarEvents(locationCode: String, lat: Double, lon: Double, sourceEventId: String?) =
        listingTask().fetchEventsWithFilters(
            locationCode,
            lat,
            lon,
            null,
            emptySet(),
            null,
            sourceEventId,
            null
        )

    /**
     * One task is kept per ViewModel, so every redemption reports on that task's single shared
     * LiveData.
     */
    fun redeemPoints(
        eventId: String?,
        name: String?,
        mobile: String?,
        tickets: ArrayList<Ticket>?,
    ) = pointTask().redeemPoints(
        eventId = eventId,
        userName = name,
        mobile = mobile,
        selectedTickets = tickets
    )

    /**
     * Returns -1.0 in four cases: a missing coordinate, the 0,0 pair, a location the user set by
     * hand, or stored user coordinates of 0,0.
     */
    fun getDistance(latitude: Double?, longitude: Double?): Double {
        return if (latitude == null || longitude == null
            || (latitude == 0.0 && longitude == 0.0)
            || SharedPref.isLocationUpdatedManually()
        ) {
            -1.0
        } else {
            val restaurantLocation = Location("Restaurant Listing")
            restaurantLocation.latitude = latitude
            restaurantLocation.longitude = longitude

            val userLocation = Location("User Location")
            userLocation.latitude = SharedPref.getLocationLat()
            userLocation.longitude = SharedPref.getLocationLng()

            // A stored user position of 0,0 is treated as no known location.
            if (userLocation.latitude == 0.0 && userLocation.longitude == 0.0) {
                -1.0
            } else {
                val distanceInMeter = AppUtils.distanceKm(userLocation, restaurantLocation)
                String.format(Locale.US, "%.1f", distanceInMeter).toDouble()
            }
        }
    }
}
