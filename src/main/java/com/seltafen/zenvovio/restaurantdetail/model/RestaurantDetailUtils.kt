/*
 * Builds the party-size choices for the booking picker and the distance label for a restaurant,
 * reading settings from SharedPref. Neither method keeps state, and populatePaxOptions posts its
 * list to the given ResDetailParamModel's galleryData rather than returning it.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import android.location.Location
import com.seltafen.zenvovio.model.PaxModel
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import java.util.Locale

class RestaurantDetailUtils {

    fun populatePaxOptions(
        maxGuests: Int?,
        minGuests: Int?,
        model: SlotModel?,
        params: ResDetailParamModel
    ) {
        // A null slot model posts nothing, leaving galleryData unchanged.
        if(model!=null) {
            val list: ArrayList<PaxModel> = ArrayList()
            var max: Int? = maxGuests
            // Cap the guest count at the confirmed inventory unless booking is enabled
            if (model.confirmed_inventory>0 && maxGuests != null && maxGuests >= model.confirmed_inventory)
                if (!params.isBookingEnabled) {
                    max = model.confirmed_inventory
                }
            // Any missing or non-positive bound switches to the range 1 to
            // SharedPref.getAllowedPax, with no entry preselected.
            if (minGuests == null || max == null || minGuests <= 0 || max <= 0) {
                // Fall back to the default allowed guest range
                max = SharedPref.getAllowedPax()
                for (index in 1..max!!) {
                    val paxModel = PaxModel(index.toString(), index, false, false, false)
                    if(params.isBookingEnabled){
                        if(index>model.confirmed_inventory) {
                            if(model.waitlist_inventory<=0){
                                paxModel.showWaitlist = true
                            }
                        }
                    }
                    list.add(paxModel)
                }
            } else {
                for (index in minGuests..max) {
                    val paxModel = PaxModel(index.toString(), index, false, false, false)
                    // When minGuests is 2, the entry for 2 is preselected; otherwise the entry
                    // equal to minGuests is, so minGuests 4 and max 8 give entries 4 to 8 with 4
                    // selected.
                    if (minGuests <= 2 && index == 2) {
                        paxModel.isSelected = true
                    } else if (minGuests == index) {
                        paxModel.isSelected = true
                    }
                    // With booking enabled, entries above confirmed_inventory get showWaitlist
                    // only while waitlist_inventory is zero or below.
                    if(params.isBookingEnabled) {
                        if (index > model.confirmed_inventory) {
                            if (model.waitlist_inventory <= 0) {
                                paxModel.showWaitlist = true
                            }
                        }
                    }
                    list.add(paxModel)
                }
            }
            // The closing entry is labelled with the upper bound, for example "More than 6
            // Guests", and carries max as its value with its first boolean set; Locale.US fixes
            // the digit format.
            val rangeStr: String = String.format(Locale.US, "More than %1\$d Guests", max)
            list.add(PaxModel(rangeStr, max ?: 0, true, false, false))

            // postValue lets this run off the main thread.
            params.galleryData.postValue(list)
        }
    }

    /**
     * Returns null when the user set the location manually, when the stored user position is
     * exactly 0,0, or when the restaurant is more than 50 km away; otherwise a distance of 3.46
     * gives "3.5 km".
     */
    fun getDistanceText(restaurantData: RestaurantData): String? {
        if (!SharedPref.isLocationUpdatedManually()) {
            // Skips a restaurant whose latitude and longitude are both exactly 0.0.
            if (restaurantData.location?.latitude != 0.0 || restaurantData.location?.longitude != 0.0) {
                val restaurantLocation = Location("Restaurant Listing")
                restaurantLocation.latitude = restaurantData.location?.latitude ?: 0.0
                restaurantLocation.longitude = restaurantData.location?.longitude ?: 0.0

                val currentLocation = Location("User Location")
                currentLocation.latitude = SharedPref.getLocationLat()
                currentLocation.longitude = SharedPref.getLocationLng()
                if (currentLocation.latitude == 0.0 && currentLocation.longitude == 0.0) {
                    return null
                }

                val distance = AppUtils.distanceKm(currentLocation, restaurantLocation)
                if (distance <= 50) {
                    return "${String.format(Locale.US, "%.1f", distance)} km"
                }
            }
        }
        return null
    }
}
