/*
 * Gson model for a dialog: three texts plus a list of plan rows, each carrying a price, cashback
 * and duration as strings.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class PrimeDialogModel implements Serializable {

    @SerializedName("prime_title")
    private String primeTitle;

    @SerializedName("prime_subtitle")
    private String primeSubTitle;

    @SerializedName("deal_info")
    private String dealInfo;

    /**
     * Public and unwrapped; it is null when "plans" is missing.
     */
    @SerializedName("plans")
    public ArrayList<PrimePlan> plans;

    public final class PrimePlan implements Serializable {

        /**
         * Kept as a String, so any formatting or currency text in the payload reaches the UI
         * unchanged and is never parsed as a number.
         */
        @SerializedName("plan_price")
        private String planPrice;

        public final String getPlanPrice() {
            return planPrice;
        }

        public final void setPlanPrice(String planPrice) {
            this.planPrice = planPrice;
        }

        @SerializedName("cashback")
        public String cashback;

        @SerializedName("duration")
        public String duration;

    }

    public final String getDealInfo() {
        return dealInfo;
    }

    public final void setDealInfo(String dealInfo) {
        this.dealInfo = dealInfo;
    }

    public final String getPrimeSubTitle() {
        return primeSubTitle;
    }

    public final void setPrimeSubTitle(String primeSubTitle) {
        this.primeSubTitle = primeSubTitle;
    }

    public final String getPrimeTitle() {
        return primeTitle;
    }

    public final void setPrimeTitle(String primeTitle) {
        this.primeTitle = primeTitle;
    }
}
