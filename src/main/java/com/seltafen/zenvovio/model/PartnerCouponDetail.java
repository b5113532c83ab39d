/*
 * Holds one partner coupon's code, price and used_at values as Gson-mapped strings.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PartnerCouponDetail implements Serializable {

    public static final int $stable = 8;

    @SerializedName("code")
    public String code;
    @SerializedName("price")
    public String price;
    @SerializedName("used_at")
    public String used_at;

}
