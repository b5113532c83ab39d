/*
 * Holds a payment response whose nine string fields Gson fills from the keys named in
 * @SerializedName. Each field has a final getter and setter. Gson writes the private fields
 * directly by reflection, so the setters serve only code that builds or edits a response by hand.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PayUResponseModel implements Serializable {

    public static final int $stable = 8;

    /**
     * Kept as text, so no number parsing happens here; a caller that needs the amount as a number
     * must parse it and handle a null or malformed value.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("id")
    private String id;
    @SerializedName("pg_status")
    private String pg_status;
    @SerializedName("productinfo")
    private String productinfo;
    /**
     * status and pg_status are separate keys, and nothing here relates one to the other.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("txnid")
    private String txnid;
    @SerializedName("udf1")
    private String udf1;
    @SerializedName("udf2")
    private String udf2;
    @SerializedName("udf3")
    private String udf3;

    public final String getAmount() {
        return amount;
    }

    public final String getId() {
        return id;
    }

    public final String getPg_status() {
        return pg_status;
    }

    public final String getProductinfo() {
        return productinfo;
    }

    public final String getStatus() {
        return status;
    }

    public final String getTxnid() {
        return txnid;
    }

    public final String getUdf1() {
        return udf1;
    }

    public final String getUdf2() {
        return udf2;
    }

    public final String getUdf3() {
        return udf3;
    }

    public final void setAmount(String value) {
        this.amount = value;
    }

    public final void setId(String value) {
        this.id = value;
    }

    public final void setPg_status(String value) {
        this.pg_status = value;
    }

    public final void setProductinfo(String value) {
        this.productinfo = value;
    }

    public final void setStatus(String value) {
        this.status = value;
    }

    public final void setTxnid(String value) {
        this.txnid = value;
    }

    public final void setUdf1(String value) {
        this.udf1 = value;
    }

    public final void setUdf2(String value) {
        this.udf2 = value;
    }

    public final void setUdf3(String value) {
        this.udf3 = value;
    }
}
