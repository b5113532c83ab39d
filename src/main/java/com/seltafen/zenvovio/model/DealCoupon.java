/*
 * Read-only Gson model of a deal coupon, holding id, code, category, type, price and points as
 * strings, a minimum transaction as an int and a one-time flag. With no setters or constructor
 * arguments, values come only from Gson parsing. Missing keys leave the strings null, the int 0
 * and the flag false.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DealCoupon implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;
    @SerializedName("category")
    private String category;
    @SerializedName("type")
    private String type;
    @SerializedName("price")
    private String price;
    @SerializedName("points")
    private String points;
    @SerializedName("minimum_transaction")
    private int minimum_transaction;
    @SerializedName("one_time")
    private boolean one_time;
    @SerializedName("description")
    private String description;

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getMinimumTransaction() {
        return minimum_transaction;
    }

    public String getPoints() {
        return points;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public boolean isOneTime() {
        return one_time;
    }
}
