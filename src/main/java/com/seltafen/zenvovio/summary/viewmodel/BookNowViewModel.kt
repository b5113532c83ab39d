/*
 * Holds the checkout screen's booking, bill-payment and membership state and hands each server
 * call to its own task object. Each task is created on first use and kept for later calls. Callers
 * get the task's LiveData to observe. Any exception thrown while starting a request is caught, and
 * the method returns null in its place, so callers must handle a null result as a request that
 * never started. The mutable fields are plain shared state that the screen sets and reads. The
 * lazily built summary calculator is given this view model itself.
 */
package com.seltafen.zenvovio.summary.viewmodel

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltafen.zenvovio.coupon.apiTask.CouponTask
import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.festiveregistration.model.AxisFestiveModel
import com.seltafen.zenvovio.festiveregistration.task.FestiveRegLeadTask
import com.seltafen.zenvovio.model.BookingInfo
import com.seltafen.zenvovio.model.BookingMenuInfo
import com.seltafen.zenvovio.model.BookingSelectedData
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.model.PrimeSelectedData
import com.seltafen.zenvovio.model.ValidateCardOfferModel
import com.seltafen.zenvovio.payment.PaymentHandler
import com.seltafen.zenvovio.summary.model.AmountItem
import com.seltafen.zenvovio.summary.model.BookingSummaryCalculator
import com.seltafen.zenvovio.summary.model.PayEazyPaymentCalcModel
import com.seltafen.zenvovio.task.BookNowTask
import com.seltafen.zenvovio.task.CheckoutPointsTask
import com.seltafen.zenvovio.task.PayeazyLeadTask
import com.seltafen.zenvovio.task.PlanLeadTask
import com.seltafen.zenvovio.task.ValidateCardOfferTask
import com.seltafen.zenvovio.response.CardOfferResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.StringUtils

class BookNowViewModel : ViewModel() {


    var paymentHandler: PaymentHandler? = null
    var userLocation: Location? = null
    var amountItem: AmountItem? = null
    var couponApplied = false
    var bookingSelectedData: BookingSelectedData? = null

    var walletAmount = 0.0
    var searchRadius = 0f

    var cashbackAmount = 0.0
    var totalAmount = 0.0
    var payeazyAmount = 0.0

    /**
     * Built on first access with this view model passed in, so it sees whatever the fields hold at
     * that time.
     */
    val summaryModel by lazy { BookingSummaryCalculator(this) }
    /**
     * Holds items of any type, so readers must check each element's type before using it.
     */
    val selectedList = ArrayList<Any>()
    var savingsAmount = 0.0

    var paymentReady = false
    val paymentCalcModel by lazy { PayEazyPaymentCalcModel() }
    var serviceCharge = 0.0
    var couponSaving = 0.0
    var couponCode: String? = null
    var tipAmount: Double? = null
    var gstAmount: Double = 0.0
    var tipData: PayEazyResponseData.TipData? = null
    var payEazyData: PayEazyData? = null
    var eligible: Boolean? = null


    /**
     * Shared by applyCoupon, payEazyCoupon and primeCoupons, so all three use one CouponTask
     * instance.
     */
    private var couponTask: CouponTask? = null

    fun applyCoupon(
        type: String?,
        restaurantCode: String?,
        bookingDate: String?,
        mSelectedData: BookingSelectedData
    ): MutableLiveData<*>? {
        if (couponTask == null)
            couponTask = CouponTask()

        // Party size goes to the task as a string, taken from the pax field of the selection.
        return try {
            couponTask!!.fetchBookingCoupons(
                type,
                restaurantCode,
                bookingDate,
                mSelectedData,
                mSelectedData.pax.toString()
            )

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun payEazyCoupon(payEazyData: PayEazyData): MutableLiveData<*>? {
        if (couponTask == null)
            couponTask = CouponTask()

        return try {
            // The coupon type is fixed to "payeazy"; the restaurant, booking detail and payable
            // amount come from the bill being paid.
            couponTask!!.fetchDiscountCoupons("payeazy", payEazyData.restaurantCode, payEazyData.bookingDetail, payEazyData.payableAmount)

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    private var checkoutPointsTask: CheckoutPointsTask? = null


    fun checkoutPoints(): MutableLiveData<*>? {
        if (checkoutPointsTask == null)
            checkoutPointsTask = CheckoutPointsTask()
        try {
            // No argument is given for the points request; whatever the task returns is passed
            // back unchanged.
            return checkoutPointsTask!!.fetchPoints(null)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null

    }

    fun primeCoupons(couponType: Int): MutableLiveData<*>? {
        if (couponTask == null)
            couponTask = CouponTask()
        try {
            return couponTask!!.fetchPrimeCoupons(couponType)
        } catch (e: Exception) {
            // Only the exception message is logged here, not the stack trace as in the other
            // methods.
            AppLog.logDebug(this.javaClass.simpleName, e.message)
        }
        return null
    }


    /**
     * Builds the analytics-style detail map for a coupon; a null coupon gives an empty map.
     * LinkedHashMap keeps the keys in insertion order, Status first and Coupon Category last.
     */
    fun couponDetails(coupon: Coupon?): LinkedHashMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        coupon?.run {
            map["Status"] = "Success"
            map["Code"] = couponCode


            // A code list separated by commas marks a multi-use coupon
            val multiUse =
                if (!StringUtils.isEmpty(couponCode)) couponCode!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .size > 1 else false

            map["Multi Use"] = if (multiUse) "Yes" else "No"

            map["Type"] = type
            // A positive saving wins; for example a saving of 0 and a cashback of 50 reports 50.
            map["Amount"] = if (savingAmount > 0) savingAmount else cashbackAmount
            map["Coupon Category"] = category
        }
        return map
    }

    /**
     * Shared by bookNowWithFlag and bookNowOrGenerateLead.
     */
    private var bookNowTask: BookNowTask? = null


    /**
     * Formats the last known position as "latitude,longitude", for example "12.97,77.59"; returns
     * null when no location has been set.
     */
    fun getLocation(): String? {

        userLocation?.run {
            return "$latitude,$longitude"
        }

        return null

    }

    fun bookNow(info: BookingInfo?, dealId: String?): MediatorLiveData<*>? {

        // A plain booking with the coupon flag off.
        return bookNowWithFlag(info, dealId, false)

    }


    fun bookNowWithFlag(
        info: BookingInfo?,
        dealId: String?,
        isCoupon: Boolean
    ): MediatorLiveData<*>? {

        if (bookNowTask == null)
            bookNowTask = BookNowTask()

        try {
            bookNowTask?.let {
                // No coupon code is sent here (null); the location string, which may be null, goes
                // with the booking.
                return it.book(info, dealId, isCoupon, null, getLocation())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null

    }


    private var planLeadTask: PlanLeadTask? = null
    private var festiveLeadTask: FestiveRegLeadTask? = null
    private var payeazyLeadTask: PayeazyLeadTask? = null

    /**
     * The lead is created from the id inside the model's data; if data is null, the
     * NullPointerException is caught and the method returns null.
     */
    fun festiveRegister(festiveRegModel: AxisFestiveModel): MutableLiveData<*>? {

        if (festiveLeadTask == null)
            festiveLeadTask = FestiveRegLeadTask()

        try {

            return festiveLeadTask!!.createLead(festiveRegModel.data!!.id)

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun payeazyLead(payEazyData: PayEazyData, useCoupon: Boolean): MutableLiveData<*>? {

        if (payeazyLeadTask == null)
            payeazyLeadTask = PayeazyLeadTask()

        try {
            // Sends the bill without an override coupon code (null), unlike generatePayeazyLead.
            return payeazyLeadTask!!.submitPayment(payEazyData, useCoupon, null, getLocation())

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }


    }

    fun planLead(
        data: PrimeSelectedData?,
        useCoupon: Boolean,
        couponCode: String?,
        canApplyCoupon: Boolean
    ): MediatorLiveData<*>? {

        if (planLeadTask == null)
            planLeadTask = PlanLeadTask()

        return try {

            // The last argument, a coupon code slot in generatePrimeLead, is null here.
            planLeadTask?.requestSubscription(
                data,
                useCoupon,
                couponCode,
                canApplyCoupon,
                null
            )

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The lead again with the given coupon code in place of the checkout's own (the add-card
     * screen's retry with the offer that fits the card).
     */
    fun generatePayeazyLead(payEazyData: PayEazyData?, couponCode: String?): MutableLiveData<*>? {
        if (payeazyLeadTask == null)
            payeazyLeadTask = PayeazyLeadTask()
        return try {
            // The coupon flag is always true on this path; a null payEazyData throws, and that is
            // caught into a null result.
            payeazyLeadTask!!.submitPayment(payEazyData!!, true, couponCode, getLocation())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun bookNowOrGenerateLead(info: BookingInfo?, dealId: String?, couponCode: String?): MediatorLiveData<*>? {
        if (bookNowTask == null)
            bookNowTask = BookNowTask()
        return try {
            // Same task as bookNowWithFlag, but with the coupon flag forced to true and the given
            // code passed in place of null.
            bookNowTask!!.book(info, dealId, true, couponCode, getLocation())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun generatePrimeLead(data: PrimeSelectedData?, sendingBin: Boolean, bin: String?, couponCode: String?): MediatorLiveData<*>? {
        if (planLeadTask == null)
            planLeadTask = PlanLeadTask()
        return try {
            // Uses the same five positions as planLead: sendingBin and bin fill the second and
            // third slots, the fourth is always true, and the code goes last.
            planLeadTask!!.requestSubscription(data, sendingBin, bin, true, couponCode)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A menu order's lead. No task of the app books a menu order and no payment carries a menu
     * selection, so none is made: the answer never comes.
     */
    fun generateDelTaLead(bookingMenuInfo: BookingMenuInfo?, couponCode: String?): MutableLiveData<*> = MutableLiveData<Any>()

    private var validateCardOfferTask: ValidateCardOfferTask? = null

    /**
     * Checks a card against the offer in the cart; the ids say which lead (QSR, booking, bill or
     * membership) the offer belongs to.
     */
    fun validateCardLiveData(
        request: ValidateCardOfferModel.Request,
        offerKey: String?,
        qsrLeadId: String?,
        leadId: String?,
        payeazyLeadId: String?,
        subscriptionLeadId: String?
    ): MutableLiveData<CardOfferResponse>? {
        if (validateCardOfferTask == null)
            validateCardOfferTask = ValidateCardOfferTask()
        return try {
            // The request is wrapped in a one-element list before it is handed to the task.
            validateCardOfferTask!!.fetchCardOfferAsync(
                arrayListOf<Any>(request), offerKey, qsrLeadId, leadId, payeazyLeadId, subscriptionLeadId
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
