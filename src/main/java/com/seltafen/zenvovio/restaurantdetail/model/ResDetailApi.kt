/*
 * Gives the restaurant detail screen a single entry point for its requests: each method builds a
 * new task, stores it in its field and returns the LiveData the task hands back for the caller to
 * observe. The only shared state is the RestaurantDetailModel set through
 * setRestaurantDetailModel, which supplies the restaurant ID, UTM parameters, the restaurant and
 * the shared detail LiveData, so it must be set before any method that reads it. Most methods
 * catch any exception, print its stack trace and return null instead, so callers must handle a
 * null result.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.seltafen.zenvovio.restaurantdetail.response.AllDealsResponse
import com.seltafen.zenvovio.restaurantdetail.response.RestaurantReviewResponse
import com.seltafen.zenvovio.model.BookingInfo
import com.seltafen.zenvovio.restaurantdetail.task.BookingSlotTaskNew
import com.seltafen.zenvovio.restaurantdetail.task.DealsTask
import com.seltafen.zenvovio.restaurantdetail.task.DiscountCalculatorTask
import com.seltafen.zenvovio.restaurantdetail.task.OfferInfoTask
import com.seltafen.zenvovio.restaurantdetail.task.RaiseLargePaxRequestTask
import com.seltafen.zenvovio.restaurantdetail.task.RestaurantDetailTask
import com.seltafen.zenvovio.restaurantdetail.task.RestaurantDetailTask2
import com.seltafen.zenvovio.restaurantdetail.task.RestaurantInfoTask
import com.seltafen.zenvovio.restaurantdetail.task.RestaurantSameLocationTask
import com.seltafen.zenvovio.restaurantdetail.task.SlotTimingsTask
import com.seltafen.zenvovio.task.DetailFoodTrendTask
import com.seltafen.zenvovio.task.MediatorRequestTask
import com.seltafen.zenvovio.task.ModifyBookingTask
import com.seltafen.zenvovio.task.NotifyCustomerTask
import com.seltafen.zenvovio.task.RestaurantAvailabilityTask
import com.seltafen.zenvovio.task.RestaurantGalleryTask

class ResDetailApi {

    /**
     * Each task field is overwritten with a new instance every time its method runs, so it only
     * ever holds the task of the latest call.
     */
    private var restaurantDetailTask: RestaurantDetailTask? = null
    private var discountCalculatorTask: DiscountCalculatorTask? = null
    private var dateAvailabilityTask: RestaurantAvailabilityTask? = null
    private var modifyBookingTask: ModifyBookingTask? = null
    private var bookingSlotTask: BookingSlotTaskNew? = null
    private var slotTimingsTask: SlotTimingsTask? = null
    private var restaurantInfoTask: RestaurantInfoTask? = null
    private var restaurantSameLocationTask: RestaurantSameLocationTask? = null
    private var detailFoodTrendTask: DetailFoodTrendTask? = null
    private var favoriteTask: MediatorRequestTask? = null
    private var offerInfoTask: OfferInfoTask? = null
    private var restaurantGalleryTask: RestaurantGalleryTask? = null
    private var dealsTask: DealsTask? = null
    private var restaurantLookupTask: RestaurantDetailTask2? = null

    /**
     * Set only through setRestaurantDetailModel; while it is null, utmParams is passed as null,
     * fetchDateAvailability and the two detail fetches return null, and notifyCustomer throws.
     */
    private var restaurantDetailModel: RestaurantDetailModel? = null

    fun fetchFoodTrends(resId: String): MutableLiveData<*>? {
        detailFoodTrendTask = DetailFoodTrendTask()
        return try {
            detailFoodTrendTask?.fetchFoodTrend(resId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun fetchBookingSlots(
        date: String?,
        restaurantId: String?,
        partySize: String?,
        time: String?,
        bookingType: String?
    ): MutableLiveData<*>? {
        bookingSlotTask = BookingSlotTaskNew()
        return try {
            // The task takes restaurantId before date, the reverse of this method's own parameter
            // order, and gets the model's utmParams last.
            bookingSlotTask?.fetchBookingSlots(
                restaurantId,
                date,
                partySize,
                time,
                bookingType,
                restaurantDetailModel?.utmParams
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun fetchDateAvailability(date: String): MutableLiveData<*>? {
        //TODO FIXME remove !!
        dateAvailabilityTask = restaurantDetailModel?.restaurantID?.let {
            RestaurantAvailabilityTask(
                it, date
            )
        }
        return try {
            dateAvailabilityTask!!.requestAvailability()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun fetchDeals(
        restaurantId: String?,
        requestDate: String?
    ):MutableLiveData<AllDealsResponse?>?{
        dealsTask = DealsTask()
        return try{
            dealsTask?.fetchDeals(restaurantId,requestDate)
        }
        catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * Hands the model's shared restDetailLiveData and restaurant ID to the discount task and
     * returns that same instance, so callers observe the object the task was given; with no model
     * both are null and null is returned.
     */
    fun fetchDiscountCalculation(): MutableLiveData<*>? {
        discountCalculatorTask = DiscountCalculatorTask()
        var data: MutableLiveData<Any>? = null
        try {
            data = restaurantDetailModel?.restDetailLiveData
            discountCalculatorTask?.fetchDiscount(data, restaurantDetailModel?.restaurantID)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // data was read from the same property, so both sides refer to the same object and the
        // result is the shared LiveData or null.
        return restaurantDetailModel?.restDetailLiveData ?: data
    }

    /**
     * The tag goes to the task's constructor and remove to requestData; any exception gives a null
     * result.
     */
    fun updateFavorite(tag: String?, remove: Boolean): MediatorLiveData<*>? {
        favoriteTask = MediatorRequestTask(tag)
        return try {
            favoriteTask!!.requestData(remove)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike its neighbours this has no try/catch, so an exception from the task reaches the
     * caller.
     */
    fun fetchGallery(type: String?, restaurantId: String, tag: String?): MutableLiveData<*>? {
        restaurantGalleryTask = RestaurantGalleryTask()
        return restaurantGalleryTask?.fetchGallery(type, restaurantId, tag)
    }

    /**
     * Works like fetchDiscountCalculation: the detail task gets the shared restDetailLiveData and
     * the restaurant ID, and that same LiveData is returned, so detail and discount requests are
     * observed through one object.
     */
    fun fetchRestaurantDetail(): MutableLiveData<*>? {
        restaurantDetailTask = RestaurantDetailTask()
        var data: MutableLiveData<Any>? = null

        try {
            data = restaurantDetailModel?.restDetailLiveData
            restaurantDetailTask?.fetchDetail(data, restaurantDetailModel?.restaurantID)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return restaurantDetailModel?.restDetailLiveData ?: data
    }

    fun fetchRestaurantLookup(mRestaurantId: String): MediatorLiveData<RestaurantReviewResponse>? {
        restaurantLookupTask = RestaurantDetailTask2(mRestaurantId)
        return try {
            restaurantLookupTask!!.fetchRestaurantDetail()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun fetchSameLocationRestaurants(resId: String): MediatorLiveData<*>? {
        restaurantSameLocationTask = RestaurantSameLocationTask()
        return try {
            restaurantSameLocationTask!!.fetchSameLocation(resId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun fetchRestaurantInfo(restaurantId: String?): MediatorLiveData<*>? {
        restaurantInfoTask = RestaurantInfoTask(restaurantId)
        return try {
            restaurantInfoTask!!.fetchRestaurantOffers()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun fetchSlotTimings(
        date: String?,
        restaurantId: String?,
        partySize: String?,
        time: String?,
        showWaitlistSlots: Boolean,
        fromScreen: String,
        bookingType: String?
    ): MutableLiveData<*>? {
        slotTimingsTask = SlotTimingsTask()
        return try {
            // restaurantId is passed first, then date, then the other arguments in declared order,
            // with the model's utmParams last.
            slotTimingsTask?.fetchSlotTimings(
                restaurantId,
                date,
                partySize,
                time,
                showWaitlistSlots,
                fromScreen,
                bookingType,
                restaurantDetailModel?.utmParams
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun modifyBooking(info: BookingInfo, dealId: String, bookingId: String): MutableLiveData<*>? {
        modifyBookingTask = ModifyBookingTask()
        return try {
            modifyBookingTask!!.modifyBooking(info, dealId, bookingId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Requires the model to be set: a null model throws here without being caught, while a model
     * with no restaurant skips the request; otherwise the restaurant's code goes to a new
     * NotifyCustomerTask.
     */
    fun notifyCustomer() {
        if (restaurantDetailModel!!.restaurant != null) {
            var notifyCustomerTask = NotifyCustomerTask()
            notifyCustomerTask.notifyCustomer(restaurantDetailModel!!.restaurant!!.code)
        }
    }

    fun fetchOfferInfo(url: String): MediatorLiveData<*>? {
        offerInfoTask = OfferInfoTask()
        return try {
            offerInfoTask!!.fetchOfferInfo(url)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun raiseLargePaxRequest(
        time: String?, restaurantId: String?, name: String?, phone: String?,
        message: String?
    ): MutableLiveData<*>? {
        // Kept in a local rather than a field, unlike the other tasks.
        val raiseLargePaxRequestTask = RaiseLargePaxRequestTask()
        return try {
            // Every argument is unwrapped with !!, so any null input throws before the request is
            // made and the catch returns null.
            raiseLargePaxRequestTask.submitLargePaxRequest(restaurantId!!, time!!, name!!, phone!!, message!!)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Call this before the methods that read the model; passing null clears it again.
     */
    fun setRestaurantDetailModel(restaurantDetailModel: RestaurantDetailModel?) {
        this.restaurantDetailModel = restaurantDetailModel
    }
}
