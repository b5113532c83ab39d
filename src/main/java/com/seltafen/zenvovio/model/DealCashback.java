/*
 * Describes a cashback deal mapped from JSON: a flat value, a percentage, lower and upper
 * transaction-amount bounds, a type label and display text. Each field sits behind a plain getter
 * and setter, with no check tying the values together, such as the minimum staying below the
 * maximum.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DealCashback implements Serializable {
    public static final int $stable = 8;
    /**
     * The numeric values are ints, so a key missing from the JSON leaves 0, and a JSON number with
     * a fractional part cannot be read into them.
     */
    @SerializedName("flat")
    private int flat;
    @SerializedName("max_transaction_amount")
    private int max_transaction_amount;
    @SerializedName("min_transaction_amount")
    private int min_transaction_amount;
    @SerializedName("percentage")
    private int percentage;
    @SerializedName("text")
    private String text;
    @SerializedName("type")
    private String type;

    public final int getFlat() {
        return this.flat;
    }

    public final int getMax_transaction_amount() {
        return this.max_transaction_amount;
    }

    public final int getMin_transaction_amount() {
        return this.min_transaction_amount;
    }

    public final int getPercentage() {
        return this.percentage;
    }

    public final String getText() {
        return this.text;
    }

    public final String getType() {
        return this.type;
    }

    public final void setFlat(int flat) {
        this.flat = flat;
    }

    public final void setMax_transaction_amount(int max_transaction_amount) {
        this.max_transaction_amount = max_transaction_amount;
    }

    public final void setMin_transaction_amount(int min_transaction_amount) {
        this.min_transaction_amount = min_transaction_amount;
    }

    public final void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
