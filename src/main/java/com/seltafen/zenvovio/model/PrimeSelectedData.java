/*
 * Groups a prime plan model with a referral code, a deal coupon and its code, checkout points, a
 * gst amount and several flags into one Gson-mapped, Serializable object. The eight fields above
 * the flags are public and set directly, while the three WhatsApp and wallet flags are private and
 * go through accessors.
 */
package com.seltafen.zenvovio.model;

import com.seltafen.zenvovio.coupon.model.Coupon;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PrimeSelectedData implements Serializable {

    @SerializedName("primePlanModel")
    public PrimePlanModel primePlanModel;

    @SerializedName("primeReferralCode")
    public String primeReferralCode;

    @SerializedName("dealCoupon")
    public Coupon dealCoupon;

    @SerializedName("isCouponAllowed")
    public boolean isCouponAllowed;

    @SerializedName("dealCouponCode")
    public String dealCouponCode;

    @SerializedName("checkoutPointsData")
    public CheckoutPointsData checkoutPointsData;

    /**
     * When the key is missing, gst keeps the default 0.0, which reads the same as an explicit
     * zero.
     */
    @SerializedName("gst")
    public double gst;

    @SerializedName("isConsentGiven")
    public boolean isConsentGiven;


    /**
     * These JSON keys differ from the field names, and the payload must match the keys, not the
     * field names.
     */
    @SerializedName("whatsappOptedin")
    private boolean isWhatsappOptedin;
    @SerializedName("whatsappOptinShown")
    private boolean isWhatsappOptinShown;
    @SerializedName("hasWalletused")
    private boolean isWalletused;

    public boolean isWalletused() {
        return isWalletused;
    }

    public boolean isWhatsappOptedin() {
        return isWhatsappOptedin;
    }

    public boolean isWhatsappOptinShown() {
        return isWhatsappOptinShown;
    }

    /**
     * setHasWalletused and setWalletused both write the same isWalletused field, so the last call
     * of either one wins.
     */
    public void setHasWalletused(boolean isWalletused) {
        this.isWalletused = isWalletused;
    }

    public void setWalletused(boolean isWalletused) {
        this.isWalletused = isWalletused;
    }

    public void setWhatsappOptedin(boolean whatsappOptedin) {
        isWhatsappOptedin = whatsappOptedin;
    }

    public void setWhatsappOptinShown(boolean whatsappOptinShown) {
        isWhatsappOptinShown = whatsappOptinShown;
    }
}
