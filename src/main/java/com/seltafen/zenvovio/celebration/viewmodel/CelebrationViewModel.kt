/*
 * Holds screen state for the celebration feature and starts its network tasks. Each fetch method
 * creates a new task, stores it in a private field, and returns whatever that task's call returns.
 * The plan-lead task is the exception: it is created once and then reused. Coupon list state lives
 * in a StateFlow that callers can replace in full or patch for one coupon after a claim. User
 * coordinates, the location-blocked flag, the theme color and the submitting flag are Compose
 * state, and distanceKm combines them to build the distance labels.
 */
package com.seltafen.zenvovio.celebration.viewmodel

import android.location.Location
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltafen.zenvovio.celebration.celebrationcoupons.model.CouponItem
import com.seltafen.zenvovio.celebration.celebrationcoupons.task.CelebrationCouponClaimTask
import com.seltafen.zenvovio.celebration.celebrationcoupons.task.CelebrationCouponsTask
import com.seltafen.zenvovio.celebration.celebrationlanding.task.CelebrationLandingTask
import com.seltafen.zenvovio.celebration.celebrationoption.task.CelebrationOptionTask
import com.seltafen.zenvovio.celebration.celebrationsubscription.task.CelebrationSubscriptionTask
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.model.PrimeData
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.prime.model.Restaurant
import com.seltafen.zenvovio.task.PlanLeadTask
import com.seltafen.zenvovio.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.EventDetails
import java.util.Locale

class CelebrationViewModel : ViewModel() {

    private var landingTask: CelebrationLandingTask? = null

    private var couponsTask: CelebrationCouponsTask? = null

    private var couponClaimTask: CelebrationCouponClaimTask? = null

    /**
     * Only this class can replace the flow reference, but because the type is MutableStateFlow,
     * any caller can still write its value.
     */
    var couponsFlow = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
        private set

    var landingFlow = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
        private set

    var optionFlow = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
        private set

    var subscriptionFlow = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
        private set

    var leadFlow = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
        private set

    var planFlow = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
        private set

    var claimFlow = MutableStateFlow<DetailEvent>(DetailEvent.Loading)
        private set

    private var optionTask: CelebrationOptionTask? = null

    private var subscriptionTask: CelebrationSubscriptionTask? = null

    private var planLeadTask: PlanLeadTask? = null

    /**
     * Starts as an empty list. setCouponItems keeps a null as null, while markCouponAsClaimed
     * turns a null list into an empty one.
     */
    private val _couponItems = MutableStateFlow<List<CouponItem>?>(emptyList())
    val couponItems: StateFlow<List<CouponItem>?> = _couponItems

    /**
     * Zero in either coordinate counts as unknown: distanceKm then returns null, so labels stay
     * empty until both coordinates are set.
     */
    private val _userLatitude = mutableDoubleStateOf(0.0)
    private val _userLongitude = mutableDoubleStateOf(0.0)
    private val _themeColor = mutableStateOf("")
    private val _locationBlocked = mutableStateOf(false)
    private val _submitting = mutableStateOf(false)
    private val _stateMap = mutableStateOf(emptyMap<String, Any>())
    private var passTheme: PrimeData.PassTheme? = null


    /**
     * The coordinates arrive as strings, and text that does not parse to a Double becomes null and
     * gives an empty label. A distance of 3.456 is shown as "3.5 km", and Locale.US keeps the dot
     * as the decimal separator.
     */
    fun getDistanceLabel(details: EventDetails?): String {
        val lat = details?.location?.lat?.toDoubleOrNull()
        val lng = details?.location?.lng?.toDoubleOrNull()
        val km = distanceKm(lat, lng)
        return km?.let { String.format(Locale.US, "%.1f km", it) }.orEmpty()
    }

    /**
     * Uses the same formatting as getDistanceLabel, but takes numeric coordinates straight from
     * the restaurant.
     */
    fun getRestaurantDistanceLabel(restaurant: Restaurant?): String {
        val km = distanceKm(restaurant?.latitude, restaurant?.longitude)
        return km?.let { String.format(Locale.US, "%.1f km", it) }.orEmpty()
    }

    /**
     * Replaces any landing task already held in the field, and this method does not cancel the
     * earlier one.
     */
    fun fetchLanding() = CelebrationLandingTask().also { landingTask = it }.load()


    fun fetchCoupons() = CelebrationCouponsTask().also { couponsTask = it }.fetchCoupons()

    fun fetchOptions() =
        CelebrationOptionTask().also { optionTask = it }.fetchOptions()

    fun fetchSubscription() =
        CelebrationSubscriptionTask().also { subscriptionTask = it }.fetchCelebrationOptions()

    fun fetchPlanLead(
        selected: PrimeSelectedData?,
        isPde: Boolean,
        optionText: String?,
        isFreeSelected: Boolean,
        experienceRef: String?
    ): MediatorLiveData<*>? {
        // Created on first use and reused for every later plan-lead request, unlike the other
        // tasks.
        if (planLeadTask == null) planLeadTask = PlanLeadTask()
        // Any exception thrown while starting the request is printed and becomes a null return, so
        // callers must handle null.
        return try {
            planLeadTask!!.requestSubscription(
                selected,
                isPde,
                optionText,
                isFreeSelected,
                experienceRef
            )
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
    }

    fun claimCoupon(couponId: String?): MutableLiveData<*> =
        CelebrationCouponClaimTask().also { couponClaimTask = it }.claimCoupon(couponId)


    fun setCouponItems(items: List<CouponItem>?) {
        _couponItems.value = items
    }

    /**
     * Maps type strings to coupon states. Null and any unlisted string, for example "active", fall
     * through to LOCKED.
     */
    fun toCouponState(type: String?): CouponState = when (type) {
        "mask" -> CouponState.MASK
        "unmask" -> CouponState.UNMASK
        "expired" -> CouponState.EXPIRED
        "locked" -> CouponState.LOCKED
        else -> CouponState.LOCKED
    }

    fun isSubmitting(): Boolean = _submitting.value

    fun setSubmitting(value: Boolean) {
        _submitting.value = value
    }

    fun isLocationBlocked(): Boolean = _locationBlocked.value

    fun setLocationBlocked(value: Boolean) {
        _locationBlocked.value = value
    }

    fun getPassTheme(): PrimeData.PassTheme? = passTheme

    fun setPassTheme(theme: PrimeData.PassTheme?) {
        passTheme = theme
    }

    fun getThemeColor(): String = _themeColor.value

    fun setThemeColor(value: String) {
        _themeColor.value = value
    }

    fun getUserLatitude(): Double = _userLatitude.doubleValue
    fun setUserLatitude(value: Double) { _userLatitude.doubleValue = value }

    fun getUserLongitude(): Double = _userLongitude.doubleValue
    fun setUserLongitude(value: Double) { _userLongitude.doubleValue = value }

    /**
     * Distance from the user's location, or null when location is blocked
     * or either coordinate pair is missing or zero.
     */
    fun distanceKm(lat: Double?, lng: Double?): Double? {
        if (isLocationBlocked()) return null
        val eventLat = lat
        val eventLng = lng
        // Zero is treated as missing, so a point exactly on the equator or the prime meridian
        // gives no distance.
        if (eventLat == null || eventLng == null || eventLat == 0.0 || eventLng == 0.0) return null
        val userLat = getUserLatitude()
        val userLng = getUserLongitude()
        if (userLat == 0.0 || userLng == 0.0) return null

        // These Location objects exist only to pass both points to AppUtils.distanceKm, and the
        // provider name given to each constructor does not change its coordinates.
        val userLoc = Location("User Location").apply {
            latitude = userLat
            longitude = userLng
        }
        val eventLoc = Location("ExampleCo").apply {
            latitude = eventLat
            longitude = eventLng
        }
        return AppUtils.distanceKm(userLoc, eventLoc)
    }

    fun markCouponAsClaimed(couponId: String?, couponCode: String?) {
        // update retries its transform if the value changed in the meantime, so the mapping always
        // starts from the latest list.
        viewModelScope.launch(Dispatchers.IO) {
            // Only the item whose id equals couponId changes, to type "unmask" with the new code,
            // which toCouponState maps to UNMASK. A null list becomes an empty one.
            _couponItems.update { current -> current?.map { item ->
                if (item.getId() == couponId) item.copy(type = "unmask", couponCode = couponCode) else item
            } ?: emptyList() }
        }
    }

    /**
     * Puts claimFlow back to Loading, the value it starts with.
     */
    fun setClaimFlowIdle() { claimFlow.value = DetailEvent.Loading }

}
