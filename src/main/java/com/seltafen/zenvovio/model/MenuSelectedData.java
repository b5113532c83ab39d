/*
 * Collects the state of a menu order in progress into one bean that Gson and Java serialization
 * can both carry: chosen items and their count, date and slot, address, coupon and deal data,
 * payment gateway, currency and the running amounts. Every field has @Expose and @SerializedName,
 * so it is included even by a Gson set to skip unexposed fields. Accessors store and return
 * references as given, without validation or copying. Nothing here derives one value from another.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public final class MenuSelectedData implements Serializable {

    @Expose @SerializedName("address")
    private AddressModel address;
    /**
     * The amount fields are doubles that default to 0.0 when absent from the JSON; no sum of item,
     * alcoholic and other totals is computed here.
     */
    @Expose @SerializedName("alcoholicTotalAmount")
    private double alcoholicTotalAmount;
    @Expose @SerializedName("amountPaid")
    private double amountPaid;
    /**
     * bookingMenuInfo carries its own checkoutPointsData; nothing here keeps it in step with the
     * checkoutPointsData field below, so callers must update both when they should agree.
     */
    @Expose @SerializedName("bookingMenuInfo")
    private BookingMenuInfo bookingMenuInfo;
    @Expose @SerializedName("checkoutPointsData")
    private CheckoutPointsData checkoutPointsData;
    @Expose @SerializedName("couponUsed")
    private boolean couponUsed;
    @Expose @SerializedName("currencyCode")
    private String currencyCode;

    @Expose @SerializedName("dealCoupon")
    private GiftCard dealCoupon;
    @Expose @SerializedName("dealCouponCode")
    private String dealCouponCode;
    /**
     * This JSON key is dealSubtype with a lower-case t.
     */
    @Expose @SerializedName("dealSubtype")
    private String dealSubtype;
    @Expose @SerializedName("distance")
    private double distance;
    @Expose @SerializedName("itemTotalAmount")
    private double itemTotalAmount;
    /**
     * Java name and JSON key differ: the field is menuListingData, but Gson reads and writes it
     * under takeAwayData.
     */
    @Expose @SerializedName("takeAwayData")
    private MenuListingData menuListingData;
    @Expose @SerializedName("otherTotalAmount")
    private double otherTotalAmount;
    @Expose @SerializedName("paymentGateway")
    private String paymentGateway;
    /**
     * selectedCount is stored independently of selectedMenuItems; no code here recomputes it from
     * the list size.
     */
    @Expose @SerializedName("selectedCount")
    private int selectedCount;
    /**
     * Gson's built-in Calendar adapter writes this as separate year, month, day-of-month, hour,
     * minute and second values, and the month follows Calendar's zero-based numbering.
     */
    @Expose @SerializedName("selectedDate")
    private Calendar selectedDate;
    @Expose @SerializedName("selectedMenuItems")
    private ArrayList<MenuListingData.MenuItems> selectedMenuItems;
    @Expose @SerializedName("selectedSlot")
    private String selectedSlot;

    public final AddressModel getAddress() {
        return address;
    }

    public final double getAlcoholicTotalAmount() {
        return alcoholicTotalAmount;
    }

    public final double getAmountPaid() {
        return amountPaid;
    }

    public final BookingMenuInfo getBookingMenuInfo() {
        return bookingMenuInfo;
    }

    public final CheckoutPointsData getCheckoutPointsData() {
        return checkoutPointsData;
    }

    public final boolean getCouponUsed() {
        return couponUsed;
    }

    public final String getCurrencyCode() {
        return currencyCode;
    }

    public final GiftCard getDealCoupon() {
        return dealCoupon;
    }

    public final String getDealCouponCode() {
        return dealCouponCode;
    }

    public final String getDealSubtype() {
        return dealSubtype;
    }

    public final double getDistance() {
        return distance;
    }

    public final double getItemTotalAmount() {
        return itemTotalAmount;
    }

    public final MenuListingData getMenuListingData() {
        return menuListingData;
    }

    public final double getOtherTotalAmount() {
        return otherTotalAmount;
    }

    public final String getPaymentGateway() {
        return paymentGateway;
    }

    public final int getSelectedCount() {
        return selectedCount;
    }

    /**
     * The same Calendar instance is returned, so calling set or add on it moves the stored date.
     */
    public final Calendar getSelectedDate() {
        return selectedDate;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this object's
     * selection directly.
     */
    public final ArrayList<MenuListingData.MenuItems> getSelectedMenuItems() {
        return selectedMenuItems;
    }

    public final String getSelectedSlot() {
        return selectedSlot;
    }

    public final void setAddress(AddressModel addressModel) {
        address = addressModel;
    }

    public final void setAlcoholicTotalAmount(double alcoholicTotalAmount) {
        this.alcoholicTotalAmount = alcoholicTotalAmount;
    }

    public final void setAmountPaid(double amountPaid) {
        this.amountPaid = amountPaid;
    }

    public final void setBookingMenuInfo(BookingMenuInfo bookingMenuInfo) {
        this.bookingMenuInfo = bookingMenuInfo;
    }

    public final void setCheckoutPointsData(CheckoutPointsData checkoutPointsData) {
        this.checkoutPointsData = checkoutPointsData;
    }

    public final void setCouponUsed(boolean couponUsed) {
        this.couponUsed = couponUsed;
    }

    public final void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public final void setDealCoupon(GiftCard giftCard) {
        dealCoupon = giftCard;
    }

    public final void setDealCouponCode(String dealCouponCode) {
        this.dealCouponCode = dealCouponCode;
    }

    public final void setDealSubtype(String dealSubtype) {
        this.dealSubtype = dealSubtype;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setItemTotalAmount(double itemTotalAmount) {
        this.itemTotalAmount = itemTotalAmount;
    }

    public final void setMenuListingData(MenuListingData menuListingData) {
        this.menuListingData = menuListingData;
    }

    public final void setOtherTotalAmount(double otherTotalAmount) {
        this.otherTotalAmount = otherTotalAmount;
    }

    public final void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public final void setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show up
     * here.
     */
    public final void setSelectedMenuItems(ArrayList<MenuListingData.MenuItems> selectedMenuItems) {
        this.selectedMenuItems = selectedMenuItems;
    }

    public final void setSelectedSlot(String selectedSlot) {
        this.selectedSlot = selectedSlot;
    }
}
