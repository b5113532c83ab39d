/*
 * Gson and Serializable model of one booking, mapping each JSON key to a public field with no
 * logic of its own. Amounts, ratings, dates and coordinates arrive as strings, so callers must
 * parse them. Primitive flags and counts fall back to false or 0 when their key is absent.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class BookingInfo implements Serializable {
    public static final int $stable = 8;
    @com.google.gson.annotations.SerializedName("resName")
    public String resName;
    @com.google.gson.annotations.SerializedName("pax")
    public String pax;
    @com.google.gson.annotations.SerializedName("resImage")
    public String resImage;
    @com.google.gson.annotations.SerializedName("resId")
    public String resId;
    @com.google.gson.annotations.SerializedName("criticRating")
    public String criticRating;
    @com.google.gson.annotations.SerializedName("criticBaseRating")
    public String criticBaseRating;
    @com.google.gson.annotations.SerializedName("resUrl")
    public String resUrl;
    @com.google.gson.annotations.SerializedName("latitude")
    public String latitude;
    @com.google.gson.annotations.SerializedName("longitude")
    public String longitude;
    @com.google.gson.annotations.SerializedName("status")
    public String status;
    @com.google.gson.annotations.SerializedName("deal")
    public String deal;
    @com.google.gson.annotations.SerializedName("bookingName")
    public String bookingName;
    @com.google.gson.annotations.SerializedName("bookingDate")
    public String bookingDate;
    @com.google.gson.annotations.SerializedName("bookingTime")
    public String bookingTime;
    @com.google.gson.annotations.SerializedName("price")
    public String price;
    @com.google.gson.annotations.SerializedName("bookingId")
    public String bookingId;
    @com.google.gson.annotations.SerializedName("transactionId")
    public String transactionId;
    @com.google.gson.annotations.SerializedName("creationDate")
    public String creationDate;
    @com.google.gson.annotations.SerializedName("expiryDate")
    public String expiryDate;
    @com.google.gson.annotations.SerializedName("couponCode")
    public String couponCode;
    @com.google.gson.annotations.SerializedName("noOfPeople")
    public String noOfPeople;
    /**
     * A primitive boolean: a missing key and an explicit false both read as false.
     */
    @com.google.gson.annotations.SerializedName("hasPayed")
    public boolean hasPayed;
    @com.google.gson.annotations.SerializedName("hasWalletPayment")
    public boolean hasWalletPayment;
    @com.google.gson.annotations.SerializedName("log")
    public String log;
    /**
     * int counts default to 0 when the key is absent, so 0 cannot be told apart from a missing
     * value.
     */
    @com.google.gson.annotations.SerializedName("numCoupon")
    public int numCoupon;
    @com.google.gson.annotations.SerializedName("points")
    public int points;
    @com.google.gson.annotations.SerializedName("flatCashBack")
    public String flatCashBack;
    @com.google.gson.annotations.SerializedName("maxCashBack")
    public String maxCashBack;
    @com.google.gson.annotations.SerializedName("percentageCashBack")
    public String percentageCashBack;
    @com.google.gson.annotations.SerializedName("locality")
    public String locality;
    @com.google.gson.annotations.SerializedName("privilege")
    public String privilege;
    @com.google.gson.annotations.SerializedName("mobile")
    public String mobile;
    @com.google.gson.annotations.SerializedName("email")
    public String email;
    @com.google.gson.annotations.SerializedName("countryCode")
    public String countryCode;
    @com.google.gson.annotations.SerializedName("specialRequirement")
    public String specialRequirement;
    @com.google.gson.annotations.SerializedName("isQSR")
    public boolean isQSR;
    @com.google.gson.annotations.SerializedName("is_freecheers")
    public boolean is_freecheers;
    @com.google.gson.annotations.SerializedName("free_cake")
    public boolean free_cake;
    @com.google.gson.annotations.SerializedName("billStatus")
    public String billStatus;
    @com.google.gson.annotations.SerializedName("walletMessage")
    public String walletMessage;
    /**
     * Java serialization writes these nested objects along with the booking, so
     * CheckoutPointsData, CouponRequest and BillInfo elements must all be Serializable for it to
     * succeed.
     */
    @com.google.gson.annotations.SerializedName("checkoutPointsData")
    public CheckoutPointsData checkoutPointsData;
    @com.google.gson.annotations.SerializedName("multi_cart_deals")
    public ArrayList<CouponRequest> multi_cart_deals;
    @com.google.gson.annotations.SerializedName("bills")
    public ArrayList<BillInfo> bills;
    /**
     * The Java field name differs from its JSON key. Renaming the field leaves parsing unchanged,
     * but editing the annotation string changes which key is read.
     */
    @com.google.gson.annotations.SerializedName("isFestiveMode")
    public boolean isCNYQsrDeal;
    @com.google.gson.annotations.SerializedName("subtype")
    public String subtype;
    @com.google.gson.annotations.SerializedName("billUpload")
    public boolean billUpload;
    /**
     * A boxed Boolean, so null marks an absent key, unlike the primitive flags above.
     */
    @com.google.gson.annotations.SerializedName("is_consent_given")
    public Boolean is_consent_given;
    /**
     * The JSON key is snake case and the field is camel case; the annotation maps one to the
     * other.
     */
    @com.google.gson.annotations.SerializedName("min_transaction_amount")
    public String minTransactionAmount;
    @com.google.gson.annotations.SerializedName("whatsappOptedin")
    public boolean whatsappOptedin;
    @com.google.gson.annotations.SerializedName("whatsappOptinShown")
    public boolean whatsappOptinShown;
}
