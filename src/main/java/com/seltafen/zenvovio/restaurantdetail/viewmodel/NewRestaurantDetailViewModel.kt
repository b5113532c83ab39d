/*
 * Holds a restaurant detail screen's state: a param model whose LiveData the screen observes, a
 * tracker, an API helper, utils, and the RestaurantDetailModel built from the screen's Bundle.
 * initModel, usually reached through restoreDetails, creates that model and hands the same
 * instance to api. Until then restaurantDetailModel is null and applyBookingSelection does
 * nothing.
 */
package com.seltafen.zenvovio.restaurantdetail.viewmodel

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.restaurantdetail.model.ResDetailApi
import com.seltafen.zenvovio.restaurantdetail.model.ResDetailParamModel
import com.seltafen.zenvovio.restaurantdetail.model.ResDetailTracker
import com.seltafen.zenvovio.restaurantdetail.model.RestaurantDetailModel
import com.seltafen.zenvovio.restaurantdetail.model.RestaurantDetailUtils

class NewRestaurantDetailViewModel : ViewModel() {
    val paramModel = ResDetailParamModel()
    val tracker = ResDetailTracker()
    val api = ResDetailApi()
    val utils = RestaurantDetailUtils()
    /**
     * Only initModel assigns this, and the private setter stops other classes from replacing it
     * without also updating api.
     */
    var restaurantDetailModel: RestaurantDetailModel? = null
        private set
    val pendingPositionLiveData = MutableLiveData<Int>()
    private val detailEvents = DetailEvents()
    private val sharedState = SharedState()

    /** Events the offer pages post to the detail screen: showAllOffers asks for every offer. */
    class DetailEvents {
        private val showAllOffers = MutableLiveData<Boolean>()
        fun getShowAllOffers() = showAllOffers
    }

    /** State the detail screen's sheets share: offerSheetDismissed closes the offer sheet. */
    class SharedState {
        private val offerSheetDismissed = MutableLiveData<Boolean>()
        fun offerSheetDismissed() = offerSheetDismissed
    }

    fun getDetailEvents() = detailEvents

    fun sharedState() = sharedState

    internal var userLocation: Location? = null

    // "latitude,longitude" of the user's location, or null when it is not known
    val location: String?
        get() = userLocation?.let { "${it.latitude},${it.longitude}" }

    fun setUserLocation(location: Location?) {
        userLocation = location
    }

    /**
     * Throws NullPointerException on a null bundle; restoreDetails checks for null before calling
     * it. The model receives paramModel.photosData.
     */
    fun initModel(bundle: Bundle?) {
        val model = RestaurantDetailModel(bundle!!, paramModel.photosData)
        restaurantDetailModel = model
        api.setRestaurantDetailModel(model)
    }

    /**
     * Each call builds a new mediator, so observers must keep the returned instance. It emits
     * dealsData plus ratingsData and counts a value not yet set as 0: with deals at 3 and ratings
     * unset it emits 3, and once ratings becomes 2 it emits 5.
     */
    fun getPositionLiveData(): MediatorLiveData<Int> {
        val mediatorLiveData = MediatorLiveData<Int>()
        mediatorLiveData.addSource(paramModel.dealsData) {
            updateSlotCountLiveData(
                mediatorLiveData, this, it
            )
        }
        mediatorLiveData.addSource(paramModel.ratingsData) {
            updateGuestCountLiveData(
                mediatorLiveData, this, it
            )
        }
        return mediatorLiveData
    }

    private fun updateSlotCountLiveData(
        mediatorLiveData: MediatorLiveData<Int>, model: NewRestaurantDetailViewModel, it: Int
    ) {
        mediatorLiveData.value = (model.paramModel.ratingsData.value ?: 0) + it
    }

    private fun updateGuestCountLiveData(
        mediatorLiveData: MediatorLiveData<Int>, model: NewRestaurantDetailViewModel, it: Int
    ) {
        mediatorLiveData.value = (model.paramModel.dealsData.value ?: 0) + it
    }

    fun applyBookingSelection() {
        // Copies the coupons into a new list, so later changes to couponMap do not reach the
        // selection; nothing happens when the model or its selectedData is null.
        restaurantDetailModel?.selectedData?.coupons_array =
            ArrayList(paramModel.couponMap.values)
        restaurantDetailModel?.selectedData?.multiCartCheckoutCharges = paramModel.timeSlots
    }

    fun setPosition(position: Int) {
        // postValue lets background threads call this; if several positions are posted before the
        // main thread runs, observers see only the last one.
        pendingPositionLiveData.postValue(position)
    }

    fun restoreDetails(bundle: Bundle?) {
        // The model is rebuilt when none holds a restaurant yet or the bundle brings one; a null
        // bundle in that case changes nothing.
        if (restaurantDetailModel?.restaurant == null || bundle?.containsKey("restaurant") == true) {
            if (bundle?.containsKey("restaurant") == true && bundle.containsKey("bundle")) {
                initModel(bundle)
                restaurantDetailModel?.initializeDealsParams()
            } else if (null != bundle) {
                // A bundle lacking either "restaurant" or "bundle" (the listing's id and title)
                // builds the model from itself, and sets photosData.
                initModel(bundle)
                paramModel.photosData.value = true
            }
        } else {
            // Otherwise the existing restaurant is kept, and the deal and offer types return to
            // its defaults before the deals params are set up again.
            restaurantDetailModel?.dealType = restaurantDetailModel?.restaurant?.deal_data?.default_deal_type
            restaurantDetailModel?.offerType = restaurantDetailModel?.restaurant?.rdv_offer_data?.default_deal_type
            restaurantDetailModel?.initializeDealsParams()
        }
    }


    companion object {
        // States DealsFragment reacts to when they are posted to the param model's errorData
        const val REFRESH = "refresh"
        const val PAYONLINE = "pay_online"
        const val POSTPAID = "postpaid"
        const val UPDATE_SOLT = "update_slot"
        const val POST_DEALS = "post_deals"
        const val ERROR_MSG = "error_msg"
    }
}
