/*
 * Gson-mapped set of payment request parameters, read from upper-case keys such as MID, ORDER_ID,
 * CUST_ID, TXN_AMOUNT and CHECKSUMHASH, plus a upi_deeplink value. Every field is a String with no
 * setter, so the object is filled only by Gson and then read through getters. Values are passed on
 * exactly as received, with no number conversion or checks.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaytmBean implements Serializable {

    @SerializedName("MID")
    private String mId;
    @SerializedName("ORDER_ID")
    private String orderId;
    @SerializedName("CUST_ID")
    private String custId;
    @SerializedName("INDUSTRY_TYPE_ID")
    private String industryTypeId;
    @SerializedName("CHANNEL_ID")
    private String channelId;
    /**
     * Kept as text, so formatting such as decimal places survives unchanged.
     */
    @SerializedName("TXN_AMOUNT")
    private String txnAmount;
    @SerializedName("WEBSITE")
    private String website;
    @SerializedName("CALLBACK_URL")
    private String callbackUrl;
    @SerializedName("EMAIL")
    private String email;
    @SerializedName("MOBILE_NO")
    private String mobileNo;
    /**
     * Stored as received; the bean does not compute or verify the checksum.
     */
    @SerializedName("CHECKSUMHASH")
    private String checksumHash;
    @SerializedName("MCC")
    private String mcc;
    @SerializedName("MERC_UNQ_REF")
    private String mercUnqRef;

    @SerializedName("BRAND_NAME")
    private String brandName;


    @SerializedName("VPA")
    private String vpa;
    /**
     * The only key not in upper case; getUpiDeeplink exposes it in camelCase.
     */
    @SerializedName("upi_deeplink")
    private String upi_deeplink;


    /**
     * The getter keeps the lower-case m of the field name.
     */
    public String getmId() {
        return mId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCustId() {
        return custId;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getWebsite() {
        return website;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getChecksumHash() {
        return checksumHash;
    }

    public String getVpa() {
        return vpa;
    }

    public String getUpiDeeplink() {
        return upi_deeplink;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMercUnqRef() {
        return mercUnqRef;
    }

    public String getBrandName() {
        return brandName;
    }


}
