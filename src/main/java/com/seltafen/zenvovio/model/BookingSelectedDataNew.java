/*
 * Mutable holder of the choices made during a booking: the deal, badge, party size, date and slot,
 * coupon and gift card, restaurant, payment gateway and payment flags, each Gson-mapped under its
 * field name. cloneLocal gives a shallow copy, so copies share the nested objects and the
 * Calendar. getFormatedDate and getFormatedTime render selectedDate, and resetObject clears the
 * selection so the object can be reused.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BookingSelectedDataNew implements Serializable, Cloneable {

    @SerializedName("selectedDeal")
    public DealInfo selectedDeal;
    @SerializedName("primeDialogModel")
    public PrimeDialogModel primeDialogModel;
    @SerializedName("selectedDealTabPosition")
    public int selectedDealTabPosition;
    @SerializedName("selectedBadge")
    public BadgeDetail selectedBadge;
    @SerializedName("pax")
    public int pax;
    @SerializedName("couponCount")
    public String couponCount;
    /**
     * Both formatters read this field, so it must be non-null before either one is called.
     */
    @SerializedName("selectedDate")
    public Calendar selectedDate;
    @SerializedName("selectedSlot")
    public String selectedSlot;
    @SerializedName("currencyCode")
    public String currencyCode;
    @SerializedName("dealCoupon")
    public GiftCard dealCoupon;
    @SerializedName("dealCouponCode")
    public String dealCouponCode;
    @SerializedName("restaurantDetail")
    public RestaurantData restaurantDetail;
    @SerializedName("slotType")
    public String slotType;
    @SerializedName("paymentGateway")
    public String paymentGateway;
    @SerializedName("bookingInfo")
    public BookingInfo bookingInfo;
    @SerializedName("couponUsed")
    public boolean couponUsed;
    @SerializedName("walletUsed")
    public boolean walletUsed;
    @SerializedName("amountPaid")
    public double amountPaid;
    @SerializedName("checkoutPointsData")
    private CheckoutPointsData checkoutPointsData;

    /**
     * Because the class implements Cloneable, super.clone() copies every field shallowly instead
     * of throwing.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns the shallow copy as an Object, or null if clone throws.
     */
    public Object cloneLocal() {
        Object copy = null;
        try {
            copy = clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    public CheckoutPointsData getCheckoutPointsData() {
        return checkoutPointsData;
    }

    public void setCheckoutPointsData(CheckoutPointsData checkoutPointsData) {
        this.checkoutPointsData = checkoutPointsData;
    }

    public String getFormatedDate() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return formatter.format(selectedDate.getTime());
    }

    public String getFormatedTime() {
        // HH is the 24-hour pattern, so afternoon hours print as 13 to 23.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
        return formatter.format(selectedDate.getTime());
    }


    /**
     * selectedDealTabPosition becomes -1 rather than 0, and slotType becomes empty rather than
     * null; couponUsed, walletUsed, amountPaid and checkoutPointsData keep their values.
     */
    public void resetObject() {
        this.selectedDeal = null;
        this.primeDialogModel = null;
        this.selectedDealTabPosition = -1;
        this.selectedBadge = null;
        this.pax = 0;
        this.couponCount = null;
        this.selectedDate = null;
        this.selectedSlot = null;
        this.currencyCode = null;
        this.dealCoupon = null;
        this.dealCouponCode = null;
        this.restaurantDetail = null;
        this.slotType = "";
        this.paymentGateway = null;
        this.bookingInfo = null;
    }
}
