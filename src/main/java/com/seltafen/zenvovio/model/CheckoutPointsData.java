/*
 * Holds the reward-points part of a checkout response together with the choices made about it at
 * checkout. The six annotated fields are read-only and filled from the JSON keys in their
 * annotations; a missing key leaves the int and float fields at 0 and the code at null. The four
 * other fields change only through their setters, starting at 0, 0, 0f and false. Being
 * Serializable, the object carries those choices with it wherever it is serialized.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "pay_withpoints" block of a checkout response: how many reward points the user may apply
 * and what one point is worth, plus what the user chose (selected points, whether to redeem) and
 * what the screens work out from it.
 */
public class CheckoutPointsData implements Serializable {

    /**
     * Read as given; nothing here relates this total to the two per-program counts below.
     */
    @SerializedName("total_applicable_points")
    private int total_applicable_points;
    @SerializedName("indusindpoints_applicable")
    private int indusindpoints_applicable;
    @SerializedName("eazypoints_applicable")
    private int eazypoints_applicable;
    /**
     * Absent in the JSON, a multiplier stays 0.0f, so any amount derived from it would be zero.
     */
    @SerializedName("indusind_points_multiplier")
    private float indusind_points_multiplier;
    @SerializedName("eazypoint_multiplier")
    private float eazypoint_multiplier;
    @SerializedName("eligible_coupon_code")
    private String eligible_coupon_code;

    /**
     * These have no serialized name and are written by callers through the setters below.
     */
    private int selectedPoints;
    private int calculatedApplicablePoints;
    /**
     * A float, unlike the integer point counts above it.
     */
    private float eligiblePointsAmount;
    private boolean pointRedeemptionOpted;

    public int getTotal_applicable_points() {
        return total_applicable_points;
    }

    public int getIndusindpoints_applicable() {
        return indusindpoints_applicable;
    }

    public int getEazypoints_applicable() {
        return eazypoints_applicable;
    }

    public float getIndusind_points_multiplier() {
        return indusind_points_multiplier;
    }

    public float getEazypoint_multiplier() {
        return eazypoint_multiplier;
    }

    public String getEligible_coupon_code() {
        return eligible_coupon_code;
    }

    public int getSelectedPoints() {
        return selectedPoints;
    }

    public void setSelectedPoints(int selectedPoints) {
        this.selectedPoints = selectedPoints;
    }

    public int getCalculatedApplicablePoints() {
        return calculatedApplicablePoints;
    }

    public void setCalculatedApplicablePoints(int calculatedApplicablePoints) {
        this.calculatedApplicablePoints = calculatedApplicablePoints;
    }

    public float getEligiblePointsAmount() {
        return eligiblePointsAmount;
    }

    public void setEligiblePointsAmount(float eligiblePointsAmount) {
        this.eligiblePointsAmount = eligiblePointsAmount;
    }

    public boolean isPointRedeemptionOpted() {
        return pointRedeemptionOpted;
    }

    public void setPointRedeemptionOpted(boolean pointRedeemptionOpted) {
        this.pointRedeemptionOpted = pointRedeemptionOpted;
    }
}
