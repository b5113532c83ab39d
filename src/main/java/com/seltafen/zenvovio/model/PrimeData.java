/*
 * Gson-mapped model for a membership screen's response. PrimeData holds the top-level fields, and
 * its inner classes mirror the nested JSON objects. Data enters only through reflective field
 * binding from the serialized names, and callers read it back through plain getters or public
 * fields. There is no logic, validation or derived state. Nothing defaults beyond what Java gives:
 * a missing key leaves objects and boxed values null and primitives 0 or false.
 * ActiveSubscription.Plans.plan_data reuses PrimePlanModel, so that class's field rules apply
 * inside this tree too.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PrimeData implements Serializable {

    /**
     * Boxed, so it stays null when "is_festive_pass" is absent. Callers must null-check before
     * unboxing, or `if (data.isFestivePass())` throws NullPointerException.
     */
    @Expose
    @SerializedName("is_festive_pass")
    private Boolean isFestivePass;

    @Expose
    @SerializedName("pass_theme")
    private PassTheme passTheme;

    /**
     * Public and unwrapped, so it is null when the key is missing rather than an empty list.
     */
    @Expose
    @SerializedName("upcoming_subscriptions")
    public List<Subscriptions> upcoming_subscriptions;

    @Expose
    @SerializedName("banner")
    public String banner;

    @Expose
    @SerializedName("from")
    public String from;

    @Expose
    @SerializedName("to")
    public String to;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Primitive, so an absent "price" reads as 0 and cannot be told apart from a real price of
     * zero.
     */
    @Expose
    @SerializedName("price")
    public int price;

    @Expose
    @SerializedName("membership")
    private Membership membership;

    @Expose
    @SerializedName("lifetime_savings")
    private String lifetimeSavings;

    /**
     * The JSON key is "how_it_work". Renaming the field is harmless, but the annotation string
     * must stay as the server sends it.
     */
    @Expose
    @SerializedName("how_it_work")
    private ArrayList<HowItWork> howItWork;

    @Expose
    @SerializedName("tnc")
    public String tnc;

    @Expose
    @SerializedName("coupon_code")
    private String couponCode;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("prime_offer")
    private String primeOffer;

    /**
     * The key is plural but maps to a single object. A JSON array under "active_subscriptions"
     * makes Gson fail with a JsonSyntaxException instead of binding.
     */
    @Expose
    @SerializedName("active_subscriptions")
    private ActiveSubscription activeSubscription;

    public final class Membership implements Serializable{

        @SerializedName("title")
        @Expose
        private String title;

    }

    public final class HowItWork implements Serializable{

        @Expose
        @SerializedName("text")
        public String text;

        @Expose
        @SerializedName("image")
        public String image;

    }

    /**
     * Mixes boxed and primitive fields. price, oldPrice, id and isAutoRenew can be null, while
     * isPrimeActive, isPlansStatus and isAutoRenewCancelled fall back to false when their keys are
     * missing.
     */
    public final class ActiveSubscription implements Serializable{

        @Expose
        @SerializedName("button_text")
        private String buttonText;

        @Expose
        @SerializedName("button_action")
        private String buttonAction;

        @Expose
        @SerializedName("complimentary_image")
        private String complimentaryImage;

        @Expose
        @SerializedName("information_text")
        private String informationText;

        @Expose
        @SerializedName("period")
        private String period;

        @Expose
        @SerializedName("period_left")
        private String periodLeft;

        @Expose
        @SerializedName("plan_title")
        private String planTitle;

        /**
         * Integer, unlike the outer int price, so a missing "price" here is null. getPrice()
         * returns it boxed, so arithmetic on it must guard against null.
         */
        @Expose
        @SerializedName("price")
        private Integer price;

        @Expose
        @SerializedName("old_price")
        private Integer oldPrice;

        /**
         * isAutoRenew() returns this Boolean as is; a response without "auto_renew" yields null,
         * not false.
         */
        @Expose
        @SerializedName("auto_renew")
        private Boolean isAutoRenew;

        @Expose
        @SerializedName("id")
        public Integer id;

        @Expose
        @SerializedName("is_prime_active")
        private boolean isPrimeActive;

        /**
         * Bound from "plan_status", not "plans_status". Renaming the field keeps working only
         * while the annotation string stays unchanged.
         */
        @Expose
        @SerializedName("plan_status")
        private boolean isPlansStatus;

        @Expose
        @SerializedName("plans")
        public Plans plans;

        @Expose
        @SerializedName("to")
        public String to;

        @Expose
        @SerializedName("from")
        public String from;

        @Expose
        @SerializedName("auto_renew_cancelled")
        private boolean isAutoRenewCancelled;


        /**
         * getPrimeCancelReasons() hands back this same list, so changes a caller makes to it show
         * up in the model.
         */
        @Expose
        @SerializedName("cancel_reasons")
        private ArrayList<PrimeCancelReason> primeCancelReasons;

        public final String getInformationText() {
            return informationText;
        }

        public final String getPlanTitle() {
            return planTitle;
        }

        public final String getPeriod() {
            return period;
        }

        public final String getPeriodLeft() {
            return periodLeft;
        }

        public final String getButtonText() {
            return buttonText;
        }

        public final String getButtonAction() {
            return buttonAction;
        }

        public final boolean isPrimeActive() {
            return isPrimeActive;
        }

        public final boolean isPlansStatus() {
            return isPlansStatus;
        }

        public final Boolean isAutoRenew() {
            return isAutoRenew;
        }

        public final String getComplimentaryImage() {
            return complimentaryImage;
        }

        public final Integer getPrice() {
            return price;
        }

        public final Integer getOldPrice() {
            return oldPrice;
        }

        public final boolean isAutoRenewCancelled() {
            return isAutoRenewCancelled;
        }

        public final ArrayList<PrimeCancelReason> getPrimeCancelReasons() {
            return primeCancelReasons;
        }

        /**
         * Pairs display metadata with the full plan under "plan_data", which uses PrimePlanModel's
         * unannotated fields.
         */
        public final class Plans implements Serializable{
            @Expose
            @SerializedName("meta")
            public Meta meta;

            @Expose
            @SerializedName("plan_data")
            private PrimePlanModel planData;

            public final PrimePlanModel getPlanData() {
                return planData;
            }

        }

        public final class Meta implements Serializable{
            @Expose
            @SerializedName("action_text")
            private String actionText;

            @Expose
            @SerializedName("meta_text")
            private String metaText;

            /**
             * The only camelCase key in this file; it must stay "showCouponUsage" to match the
             * payload.
             */
            @Expose
            @SerializedName("showCouponUsage")
            public boolean showCouponUsage;

            public final String getActionText() {
                return actionText;
            }

            public final String getMetaText() {
                return metaText;
            }
        }

    }


    public final Boolean isFestivePass() {
        return isFestivePass;
    }

    public final String getTitle() {
        return title;
    }

    public final PassTheme getPassTheme() {
        return passTheme;
    }

    public final Membership getMembership() {
        return membership;
    }

    public final String getLifetimeSavings() {
        return lifetimeSavings;
    }

    /**
     * Returns the stored list itself, which is null when "how_it_work" was absent.
     */
    public final ArrayList<HowItWork> getHowItWork() {
        return howItWork;
    }

    public final String getCouponCode() {
        return couponCode;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getPrimeOffer() {
        return primeOffer;
    }

    public final ActiveSubscription getActiveSubscription() {
        return activeSubscription;
    }

    /**
     * Dates are kept as the raw strings received, with no parsing. The setters let code overwrite
     * parsed values after binding.
     */
    public final class Subscriptions implements Serializable{

        @Expose
        @SerializedName("icon")
        private String icon;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("start_date")
        private String start_date;

        @Expose
        @SerializedName("end_date")
        private String end_date;

        public final String getIcon() {
            return icon;
        }

        public final String getTitle() {
            return title;
        }

        public final String getStart_date() {
            return start_date;
        }

        public final String getEnd_date() {
            return end_date;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public final void setEnd_date(String end_date) {
            this.end_date = end_date;
        }
    }

    /**
     * Colours, images and the animation reference are plain strings passed through unchanged;
     * nothing here checks their format.
     */
    public final class PassTheme implements Serializable{

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("pass_end_date")
        private String passEndDate;

        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("bg_color")
        private String bgColor;

        @Expose
        @SerializedName("lottie")
        private String lottie;

        @Expose
        @SerializedName("success_image")
        private String successImage;

        public final String getTitle() {
            return title;
        }

        public final String getPassEndDate() {
            return passEndDate;
        }

        public final String getImage() {
            return image;
        }

        public final String getBgColor() {
            return bgColor;
        }

        public final String getLottie() {
            return lottie;
        }

        public final String getSuccessImage() {
            return successImage;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setPassEndDate(String passEndDate) {
            this.passEndDate = passEndDate;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public final void setLottie(String lottie) {
            this.lottie = lottie;
        }

        public final void setSuccessImage(String successImage) {
            this.successImage = successImage;
        }
    }

}
