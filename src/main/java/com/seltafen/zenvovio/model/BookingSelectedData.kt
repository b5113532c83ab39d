/*
 * Carries the user's booking choices (deal, party size, date, slot, coupons, gateway) as one
 * mutable object. The formatted getters and updateSelectedDate all act on selectedDate, so they
 * need it set first.
 */
package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.coupon.model.Coupon
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.seltafen.zenvovio.restaurantdetail.model.PrimeUpsell
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Gson maps each field by its annotated key; Serializable and Cloneable let copies of the whole
 * selection be passed on.
 */
class BookingSelectedData : Serializable, Cloneable {
    @SerializedName("amountPaid")
    var amountPaid = 0.0

    @SerializedName("bookingInfo")
    var bookingInfo: BookingInfo? = null

    @SerializedName("checkoutPointsData")
    var checkoutPointsData: CheckoutPointsData? = null

    @SerializedName("couponCount")
    var couponCount: String? = null

    @SerializedName("couponUsed")
    var couponUsed = false

    @SerializedName("currencyCode")
    var currencyCode: String? = null

    @SerializedName("dealCoupon")
    var dealCoupon: Coupon? = null

    @SerializedName("dealCouponCode")
    var dealCouponCode: String? = null

    @SerializedName("discountBasedConvFee")
    var discountBasedConvFee: PayEazyResponseData.DiscountBasedConvFee? = null

    /**
     * JvmField exposes this as a plain field to Java callers, with no getter or setter.
     */
    @SerializedName("coupons_array")
    @JvmField
    var coupons_array: ArrayList<NewDealInfo>? = null

    /**
     * The Kotlin name differs from its JSON key, isFestiveQSRDeal, which is the key Gson reads and
     * writes.
     */
    @SerializedName("isFestiveQSRDeal")
    var isCNYQSRDeal = false

    @SerializedName("multiCartCheckoutCharges")
    var multiCartCheckoutCharges: ArrayList<OtherCharges>? = null

    @SerializedName("pax")
    var pax = 0

    @SerializedName("paymentGateway")
    var paymentGateway: String? = null

    @SerializedName("primeDialogModel")
    var primeDialogModel: PrimeDialogModel? = null

    @SerializedName("primeUpSell")
    var primeUpSell: PrimeUpsell? = null

    @SerializedName("restaurantDetail")
    var restaurantDetail: RestaurantData? = null

    @SerializedName("selectedDate")
    var selectedDate: Calendar? = null

    @SerializedName("selectedDealNew")
    @JvmField
    var selectedDealNew: NewDealInfo? = null

    @SerializedName("selectedDealTabPosition")
    var selectedDealTabPosition = 0

    @SerializedName("selectedSlot")
    var selectedSlot: String? = null

    @SerializedName("slotType")
    var slotType: String? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so nested objects such as bookingInfo and
        // selectedDate stay shared with the original.
        return super.clone()
    }

    /**
     * Returns the shallow copy, or null when cloning throws, so callers must cast and null-check
     * the result.
     */
    fun cloneLocal(): Any? {
        var cloned: Any? = null
        try {
            cloned = clone()
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return cloned
    }

    val formattedDate: String
        get() {
            // Locale.US keeps the digits ASCII whatever the device locale; the result is
            // zero-padded year-month-day.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return dateFormat.format(selectedDate!!.time)
        }

    val formattedTime: String
        get() {
            // Formats the time on a 24-hour clock, and the double-bang assertion throws when
            // selectedDate is null.
            val dateFormat: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
            return dateFormat.format(selectedDate!!.time)
        }

    /**
     * Clears the selection for a new booking. Tab position becomes -1 rather than 0, and slotType
     * becomes an empty string rather than null. amountPaid, couponUsed, checkoutPointsData,
     * discountBasedConvFee, coupons_array and multiCartCheckoutCharges keep their values.
     */
    fun resetObject() {
        selectedDealNew = null
        primeDialogModel = null
        selectedDealTabPosition = -1
        pax = 0
        couponCount = null
        selectedDate = null
        selectedSlot = null
        currencyCode = null
        dealCoupon = null
        dealCouponCode = null
        restaurantDetail = null
        slotType = ""
        paymentGateway = null
        bookingInfo = null
        primeUpSell = null
        isCNYQSRDeal = false
    }

    @Throws(ParseException::class)
    fun updateSelectedDate(selectedDate: String) {
        // Throws ParseException when the input does not begin with a yyyy-MM-dd date.
        val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // This calendar only serves to read fields from the parsed date.
        val calendar = Calendar.getInstance()
        calendar.time = simpleDateFormat.parse(selectedDate)!!

        //Year
        this.selectedDate!![Calendar.YEAR] = calendar[Calendar.YEAR]

        //Date
        this.selectedDate!![Calendar.DATE] = calendar[Calendar.DAY_OF_MONTH]

        //Month
        this.selectedDate!![Calendar.MONTH] = calendar[Calendar.MONTH]
    }
}
