/*
 * Carries one charge line, with an isTax flag, a title, a value, payable amounts and an optional
 * tooltip, as Gson reads it. Every field has @Expose, so each is read and written even when Gson
 * is set to skip unannotated fields.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherCharges implements Serializable {
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("isTax")
    public boolean isTax = false;
    @Expose
    @SerializedName("note")
    public String note;
    @Expose
    @SerializedName("subText")
    public String subText;
    @Expose
    @SerializedName("suffix")
    public String suffix;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("type")
    public String type;
    /**
     * Boxed, so value and getValue are null when the JSON has no value key, and unboxing it then
     * throws.
     */
    @Expose
    @SerializedName("value")
    public Double value;
    @Expose
    @SerializedName("upto")
    public double upto=0.0;

    @Expose
    @SerializedName("payableAmount")
    public double payableAmount;

    @Expose
    @SerializedName("minPayableAmount")
    public double minPayableAmount =0.0;

    @Expose
    @SerializedName("maxPayableAmount")
    public double maxPayableAmount =0.0;

    @Expose
    @SerializedName("applicable_on")
    public String applicable_on;

    @Expose
    @SerializedName("applied_on")
    public String applied_on;


    @Expose
    @SerializedName("popup_tooltip")
    public PopupTooltip popup_tooltip;

    public String getCode() {
        return this.code;
    }

    public String getNote() {
        return this.note;
    }

    public String getSubText() {
        return this.subText;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public Double getValue() {
        return this.value;
    }


    /**
     * As a non-static inner class, each tooltip holds a reference to its enclosing OtherCharges,
     * and Java serialization of a tooltip writes that enclosing object too.
     */
    public class PopupTooltip implements Serializable{
        @SerializedName("title")
        public String title;

        @SerializedName("text")
        public String text;
    }

}
