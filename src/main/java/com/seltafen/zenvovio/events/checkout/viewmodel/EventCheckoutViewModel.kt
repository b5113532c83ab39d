/*
 * Holds the state of an event checkout screen: checkout data, form input, coupon result, country
 * selection and three state flows for the screen to collect. Booking, points and coupon requests
 * go to task classes that return LiveData. applyPointsEligibility sets points eligibility from the
 * coupon code and then calls updateTotals. updateTotals has the lazily created calculator
 * recompute the payable amount and publishes a copy of the checkout data on checkoutUpdate.
 */
package com.seltafen.zenvovio.events.checkout.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.coupon.apiTask.CouponTask
import com.seltafen.zenvovio.coupon.model.CouponResponseData
import com.seltafen.zenvovio.events.DetailEvent
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutCalculator
import com.seltafen.zenvovio.events.checkout.model.EventCheckoutData
import com.seltafen.zenvovio.events.checkout.task.EventBookingTask
import com.seltafen.zenvovio.model.Country
import com.seltafen.zenvovio.payment.PaymentFlowHelper
import com.seltafen.zenvovio.task.CheckoutPointsTask
import kotlinx.coroutines.flow.MutableStateFlow

class EventCheckoutViewModel : ViewModel() {

    var checkoutData: EventCheckoutData? = null
    var paymentMethod: PaymentFlowHelper? = null
    var checkoutState = MutableStateFlow<DetailEvent>(DetailEvent.Refreshing)
        private set
    var checkoutUpdate = MutableStateFlow<DetailEvent>(DetailEvent.Refreshing)
        private set
    var loadingState = MutableStateFlow<DetailEvent>(DetailEvent.Refreshing)
        private set
    private var formData: HashMap<*,*>? = null
    var couponResponse: CouponResponseData? = null

    /**
     * Set by fetchEventCheckout and never cleared in this class, so isRequested stays true from
     * then on.
     */
    private var isRequested = false

    private fun createLeadResponse(model: EventCheckoutViewModel): EventCheckoutCalculator {
        return EventCheckoutCalculator(model)
    }

    var selectedCountry by mutableStateOf<Country?>(null)
    var isVisible by mutableStateOf(true)

    /**
     * Built on first access and handed this view model itself, so one calculator serves the view
     * model's whole life.
     */
    val leadResponse by lazy {
        createLeadResponse(this)
    }

    fun isRequested(): Boolean {
        return isRequested
    }

    fun getFormData(): HashMap<*, *>? {
        return formData
    }

    fun setFormData(map: HashMap<*, *>?) {
        formData = map
    }

    /**
     * Any exception thrown while starting the points request is printed and turned into a null
     * result, so callers must handle null.
     */
    fun fetchCheckoutPoints(): MutableLiveData<*>? {
        return try {
            CheckoutPointsTask().fetchPoints("events")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    fun fetchEventCheckout(requestTime: Long): MutableLiveData<*> {
        isRequested = true
        val task = EventBookingTask(requestTime)
        return task.bookEvent(checkoutData)
    }

    fun applyPointsEligibility() {

        // Nothing happens when checkoutData or its checkoutPointsData is null, and totals are then
        // not recalculated.
        checkoutData?.run {
            val pointsData = this.checkoutPointsData
            pointsData?.let {
                // The comparison ignores case. With no coupon the left side is null, and a null
                // String equals only null, so a null eligible code also marks the checkout
                // eligible.
                checkoutData?.isPointsEligible = (dealCoupon?.couponCode.equals(it.eligible_coupon_code, true))
                updateTotals()
            }
        }
    }

    fun updateTotals() {
        checkoutData?.apply {
            // Clearing the amount when no coupon is set keeps a stale coupon price out of the
            // recalculation.
            if (dealCoupon == null) {
                couponPrice = 0.0
            }
            leadResponse.calculatePayable()
            // The currency comes from the first selected ticket key, so it becomes null when no
            // tickets are selected.
            currencyCode=selectedTickets?.keys?.firstOrNull()?.price?.currency
            // A fresh copy differs from the last emitted snapshot. The mutated original would
            // compare equal to itself, and the StateFlow would skip it.
            checkoutUpdate.value = DetailEvent.SuccessState(this.copy())
        }
    }

    // Returns true when the email is non-empty and does not match the pattern.
    fun isValidEmail(email: String): Boolean {
        val emailPattern = Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")
        return email.isNotEmpty() && !emailPattern.matches(email)
    }

    // Returns true when the name is non-empty but too short.
    fun isValidName(name: String): Boolean {
        return name.isNotEmpty() && name.length <= 2
    }

    // Returns true when the number, without its dial prefix, has the wrong length for the country code.
    fun isValidPhone(phoneNumber: String, countryCode: String?): Boolean {
        val strippedPhoneNumber = when {
            phoneNumber.startsWith("+91") -> phoneNumber.substring(3)
            // For example, "+971501234567" becomes "501234567", which has nine digits and passes
            // the +971 length rule below.
            phoneNumber.startsWith("+971") -> phoneNumber.substring(4)
            else -> phoneNumber
        }

        val length = when {
            !countryCode.isNullOrEmpty() && countryCode == "+91" -> {
                strippedPhoneNumber.isNotEmpty() && strippedPhoneNumber.length != 10
            }
            !countryCode.isNullOrEmpty() && countryCode == "+971" -> {
                strippedPhoneNumber.isNotEmpty() && strippedPhoneNumber.length != 9
            }
            else -> strippedPhoneNumber.isNotEmpty()
        }

        return length
    }

    fun fetchEventCoupons(): MutableLiveData<*> {
        val task = CouponTask()
        // An empty id is sent when checkout data or its event detail is missing.
        return task.fetchEventCoupons(checkoutData?.eventDetail?.eventId ?: "")
    }
}
