/*
 * Builds a JSON body from the fields of addressDetail and sends it through SaveAddressTask. The
 * restaurant-specific save is chosen when restaurantInfo is set.
 */
package com.seltafen.zenvovio.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltafen.zenvovio.model.RawAddressModel
import com.seltafen.zenvovio.model.RestaurantData
import com.seltafen.zenvovio.response.SaveAddressResponse
import com.seltafen.zenvovio.task.SaveAddressTask

import org.json.JSONObject

class MapAddressViewModel : ViewModel() {
    val addressDetail by lazy { RawAddressModel() }
    private val saveAddressTask by lazy { SaveAddressTask() }
    var restaurantInfo: RestaurantData? = null


    /**
     * Text fields that are null or empty are left out of the body rather than sent blank.
     */
    fun saveAddress(): MutableLiveData<SaveAddressResponse> {
        val body = JSONObject()
        if (!TextUtils.isEmpty(addressDetail.location)) {
            body.put("location", addressDetail.location)
        }
        if (!TextUtils.isEmpty(addressDetail.address)) {
            body.put("address", addressDetail.address)
        }
        if (!TextUtils.isEmpty(addressDetail.landmark)) {
            body.put("landmark", addressDetail.landmark)
        }
        if (!TextUtils.isEmpty(addressDetail.tag)) {
            body.put("tag", addressDetail.tag)
        }
        // A coordinate of exactly 0.0 on either axis counts as unset, so lat_long is omitted.
        // Latitude 12.5 and longitude 77.6 give "12.5,77.6".
        if (addressDetail.latitude != 0.0 && addressDetail.longitude != 0.0) {
            body.put(
                "lat_long", addressDetail.latitude.toString() + "," + addressDetail.longitude
            )
        }
        if (!TextUtils.isEmpty(addressDetail.place_id)) {
            body.put("place_id", addressDetail.place_id)
        }
        // This branch needs restaurantInfo.location to be non-null, or the !! throws. The
        // restaurant position is joined into the same latitude,longitude form.
        return if (restaurantInfo != null) {
            saveAddressTask.saveAddressForRestaurant(
                body,
                restaurantInfo!!.code,
                restaurantInfo!!.location!!.latitude.toString() + "," + restaurantInfo!!.location!!.longitude
            )
        } else saveAddressTask.saveAddress(
            body
        )
    }
}
