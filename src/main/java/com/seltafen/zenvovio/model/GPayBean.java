/*
 * Maps a compact payment payload, whose JSON keys are two letters long, onto readable field names.
 * Every field except url is private with a plain getter and setter, while url is public and has no
 * accessors. Nothing here builds, checks or combines the values; they pass through exactly as
 * received.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GPayBean implements Serializable {
    public static final int $stable = 8;
    /**
     * The amount is kept as a String, so its text is carried unchanged and never parsed or
     * rounded.
     */
    @SerializedName("am")
    private String amount;
    @SerializedName("cu")
    private String currency;
    @SerializedName("mc")
    private String mcc;
    /**
     * The field name differs from its key "pa"; Gson matches on the annotation, so renaming the
     * field keeps the JSON mapping, but editing the annotation changes it.
     */
    @SerializedName("pa")
    private String vpa;
    @SerializedName("pn")
    private String payeeName;
    @SerializedName("tn")
    private String transactionNote;
    @SerializedName("tr")
    private String transactionReferenceID;

    @SerializedName("url")
    public String url;

    public final String getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getMcc() {
        return this.mcc;
    }

    public final String getPayeeName() {
        return this.payeeName;
    }

    public final String getTransactionNote() {
        return this.transactionNote;
    }

    public final String getTransactionReferenceID() {
        return this.transactionReferenceID;
    }

    public final String getVpa() {
        return this.vpa;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public final void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public final void setTransactionNote(String transactionNote) {
        this.transactionNote = transactionNote;
    }

    public final void setTransactionReferenceID(String transactionReferenceID) {
        this.transactionReferenceID = transactionReferenceID;
    }

    public final void setVpa(String vpa) {
        this.vpa = vpa;
    }
}
