/*
 * Drives a PayEazy payment screen: it fetches booking data, starts checkout, requests a card
 * landing and works out the distance to a restaurant from the saved user location. The two fetch
 * methods share the networkCallRunning flag. The first call sets the flag and returns the task's
 * LiveData, while later calls get the fixed mObservablePayEazyLiveData or mPayEazyCheckoutLiveData
 * holders instead. The remaining fields hold booking and location state for the screen between
 * calls.
 */
package com.seltafen.zenvovio.viewmodel

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.response.CardLandingResponse
import com.seltafen.zenvovio.response.PayEazyBookingResponse
import com.seltafen.zenvovio.response.PayEazyCheckoutResponse
import com.seltafen.zenvovio.task.ApplyForCardTask
import com.seltafen.zenvovio.task.PayEazyCheckoutTask
import com.seltafen.zenvovio.task.PayEazyTask
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.SharedPref
import java.util.Locale

class PayEazyVModel: ViewModel() {

    /**
     * Shared by both fetch methods, so once a booking fetch sets it, checkout requests are blocked
     * too, and the reverse also holds.
     */
    var networkCallRunning = false
    var payEazyTask: PayEazyTask? = null
    var payEazyCheckoutTask: PayEazyCheckoutTask?= null
    var payeazyResponse: PayEazyBookingResponse? = null
    private val applyForCardTask by lazy { ApplyForCardTask() }

    var mObservablePayEazyLiveData : MutableLiveData<PayEazyBookingResponse>? = MutableLiveData()
    var mPayEazyCheckoutLiveData : MutableLiveData<PayEazyCheckoutResponse>? = MutableLiveData()
    var userLocation: Location? = null

    var bookingId: String?=null
    var thirdPartyRefId:String?=null
    var restaurantCode: String?=null
    var bookingDetail: PayEazyResponseData.BookingDetail? = null

    var showLocationAlert = false

    /**
     * Every call goes through the one lazily created ApplyForCardTask.
     */
    fun applyForCard(): MutableLiveData<CardLandingResponse> {
        return applyForCardTask.applyCard("","")
    }

    fun getPayEazyCheckoutData(
        bookingId: String?,
        restaurantCode: String?,
        amount: String,
        offerId: String?): MutableLiveData<PayEazyCheckoutResponse>? {

        if (!networkCallRunning) {
            networkCallRunning = true

            if(payEazyCheckoutTask == null)
                payEazyCheckoutTask = PayEazyCheckoutTask()

            return payEazyCheckoutTask!!.startCheckout(
                bookingId,
                restaurantCode,
                amount,
                offerId
            )
        }
        // Fallback holder; nothing in this class posts to it, so observers see only values set
        // from outside.
        return mPayEazyCheckoutLiveData
    }

    fun getPayEazyData(
        bookingId: String?,
        restaurantCode: String?,
        thirdPartRefId: String?,
        offerId: String?):
            MutableLiveData<PayEazyBookingResponse>?{

        if (!networkCallRunning) {
            networkCallRunning = true

            if(payEazyTask == null)
                 payEazyTask = PayEazyTask()

            return payEazyTask!!.payEazy(
                bookingId,
                restaurantCode,
                thirdPartRefId,
                offerId
            )
        }
        return mObservablePayEazyLiveData
    }

    fun getDistance(restLat: Double?, restLong: Double?): Double {
        // -1.0 means no distance: it is returned for missing restaurant coordinates, a 0,0
        // restaurant point, or an unset saved user location.
        val nanValue = -1.0
        if (restLat == null || restLong == null) {
            return nanValue
        }
        if (restLat == 0.0 && restLong == 0.0) {
            return nanValue
        }
        val restaurantLocation = Location("Restaurant Listing").apply {
            latitude = restLat
            longitude = restLong
        }
        // Reads the saved location from SharedPref, not the userLocation field.
        val userLocation = Location("User Location").apply {
            latitude = SharedPref.getLocationLat()
            longitude = SharedPref.getLocationLng()
        }
        if (userLocation.latitude == 0.0 && userLocation.longitude == 0.0) {
            return nanValue
        }
        val distanceInKm = AppUtils.distanceKm(userLocation, restaurantLocation)
        return String.format(Locale.US, "%.1f", distanceInKm).toDouble()
    }

    fun getLocation(): String? {
         if(userLocation == null){
             return null
         }
        // Builds a "lat,lng" string from the userLocation field, e.g. 12.9,77.6.
        return ("${userLocation!!.latitude},${userLocation!!.longitude}")
    }
}
