/*
 * Carries a booking's contact, schedule, address, coupon and item details as one Gson-mapped bean
 * that Java serialization can also carry. Each private field pairs with a plain getter and setter
 * that store and return the value as given, with no checks or copying. The @SerializedName keys
 * fix the JSON names apart from the Java names.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of this object needs the referenced CheckoutPointsData, when non-null, to be
 * serializable as well, or writing fails with NotSerializableException.
 */
public final class BookingMenuInfo implements Serializable {

    @SerializedName("addressJson")
    private String addressJson;
    @SerializedName("bookingDate")
    private String bookingDate;
    @SerializedName("bookingName")
    private String bookingName;
    @SerializedName("bookingTime")
    private String bookingTime;
    /**
     * This reference is shared, not copied: a caller that changes the object returned by
     * getCheckoutPointsData changes what this bean holds too.
     */
    @SerializedName("checkoutPointsData")
    private CheckoutPointsData checkoutPointsData;
    @SerializedName("couponCode")
    private String couponCode;
    /**
     * The JSON key is dealSubType with a capital T, unlike the dealSubtype key in
     * MenuSelectedData, so the two are separate JSON names.
     */
    @SerializedName("dealSubType")
    private String dealSubType;
    /**
     * Primitive fields such as deliveryDistance and the two WhatsApp flags fall back to 0.0 and
     * false when the JSON omits them, so an absent value cannot be told apart from a real zero or
     * false.
     */
    @SerializedName("deliveryDistance")
    private double deliveryDistance;

    @SerializedName("email")
    private String email;
    /**
     * The JSON key is the singular itemJsonString, while the Java field and its accessors say
     * itemsJsonString; renaming either side changes what Gson reads and writes.
     */
    @SerializedName("itemJsonString")
    private String itemsJsonString;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("resId")
    private String resId;
    @SerializedName("specialRequirement")
    private String specialRequirement;
    @SerializedName("whatsappOptedin")
    private boolean whatsappOptedin;
    @SerializedName("whatsappOptinShown")
    private boolean whatsappOptinShown;

    public final String getAddressJson() {
        return addressJson;
    }

    public final String getBookingDate() {
        return bookingDate;
    }

    public final String getBookingName() {
        return bookingName;
    }

    public final String getBookingTime() {
        return bookingTime;
    }

    public final CheckoutPointsData getCheckoutPointsData() {
        return checkoutPointsData;
    }

    public final String getCouponCode() {
        return couponCode;
    }

    public final String getDealSubType() {
        return dealSubType;
    }

    public final double getDeliveryDistance() {
        return deliveryDistance;
    }

    public final String getEmail() {
        return email;
    }

    public final String getItemsJsonString() {
        return itemsJsonString;
    }

    public final String getMobile() {
        return mobile;
    }

    public final String getResId() {
        return resId;
    }

    public final String getSpecialRequirement() {
        return specialRequirement;
    }

    public final boolean getWhatsappOptedin() {
        return whatsappOptedin;
    }

    public final boolean getWhatsappOptinShown() {
        return whatsappOptinShown;
    }

    public final void setAddressJson(String addressJson) {
        this.addressJson = addressJson;
    }

    public final void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public final void setBookingName(String bookingName) {
        this.bookingName = bookingName;
    }

    public final void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public final void setCheckoutPointsData(CheckoutPointsData checkoutPointsData) {
        this.checkoutPointsData = checkoutPointsData;
    }

    public final void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public final void setDealSubType(String dealSubType) {
        this.dealSubType = dealSubType;
    }

    public final void setDeliveryDistance(double deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setItemsJsonString(String itemsJsonString) {
        this.itemsJsonString = itemsJsonString;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setResId(String resId) {
        this.resId = resId;
    }

    public final void setSpecialRequirement(String specialRequirement) {
        this.specialRequirement = specialRequirement;
    }

    public final void setWhatsappOptedin(boolean whatsappOptedin) {
        this.whatsappOptedin = whatsappOptedin;
    }

    public final void setWhatsappOptinShown(boolean whatsappOptinShown) {
        this.whatsappOptinShown = whatsappOptinShown;
    }
}
