/*
 * Gson model for one purchasable plan: prices, tax, duration, display texts, benefit lists and
 * checkout flags. It is also embedded in PrimeData under "plan_data". It has only plain getters
 * and setters, with no computation, so each value read is exactly what was bound or last set. A
 * no-arg constructor serves reflective binding, and a 13-argument constructor builds a plan in
 * code while leaving the other fields at Java defaults. Without @Expose, a Gson configured to
 * require it binds none of these fields.
 */
package com.seltafen.zenvovio.model;

import com.seltafen.zenvovio.prime.model.BenefitPoint;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class PrimePlanModel implements Serializable {

    @SerializedName("benefits")
    private ArrayList<String> benefits;

    @SerializedName("benefits_points")
    private ArrayList<String> benefits_points;

    /**
     * Element type is BenefitPoint, so each JSON item must be an object matching that class.
     */
    @SerializedName("benefits_points_icons")
    private ArrayList<BenefitPoint> benefits_points_icons;

    @SerializedName("extra_text")
    private String extra_text;

    /**
     * The price fields use mixed types: new_price, payable_amount, plan_price and gst are int and
     * read 0 when absent. old_price is a String, and post_coupon_discount_price is a nullable
     * Integer. Comparing old_price with new_price needs parsing first.
     */
    @SerializedName("new_price")
    private int new_price;

    @SerializedName("old_price")
    private String old_price;

    @SerializedName("payable_amount")
    private int payable_amount;

    @SerializedName("plan_days")
    private int plan_days;

    @SerializedName("gst")
    private int gst;

    @SerializedName("plan_id")
    private String plan_id;

    @SerializedName("button_text")
    private String button_text;

    @SerializedName("tags")
    private String tags;

    @SerializedName("title")
    private String title;

    @SerializedName("applied_coupon")
    private String applied_coupon;

    @SerializedName("hide_checkout_amount_data")
    private boolean hide_checkout_amount_data;

    /**
     * An int, not a boolean, so the JSON may send 0 or 1. The accessor is_multiple_allowed()
     * returns that int unchanged.
     */
    @SerializedName("is_multiple_allowed")
    private int is_multiple_allowed;

    @SerializedName("partner")
    private String partner;

    @SerializedName("show_optin")
    private boolean show_optin;

    @SerializedName("is_selected")
    private boolean is_selected;

    /**
     * Typed as Object, so Gson's default handling fills the elements with LinkedTreeMap for
     * objects, Double for numbers and String for text. Callers must cast accordingly.
     */
    @SerializedName("landing_benefits")
    private ArrayList<Object> landing_benefits;

    @SerializedName("currency")
    private String currency;

    @SerializedName("price_text")
    private String price_text;

    @SerializedName("weekly_price_text")
    private String weekly_price_text;

    @SerializedName("tax_text")
    private String tax_text;

    @SerializedName("description")
    private String description;

    @SerializedName("plan_secondary_text")
    private String plan_secondary_text;

    @SerializedName("prime_summary_banner")
    private String prime_summary_banner;

    @SerializedName("prime_summary_banner_lottie")
    private String prime_summary_banner_lottie;

    @SerializedName("prime_icon")
    private String prime_icon;

    @SerializedName("text")
    private String text;

    @SerializedName("partner_plan_promotion_coupon")
    private String partner_plan_promotion_coupon;

    @SerializedName("plan_price")
    private int plan_price;

    @SerializedName("bin_validation_required")
    private boolean bin_validation_required;

    /**
     * Boxed so that "no post-coupon price" stays null instead of 0. For example, a payload without
     * this key gives getPost_coupon_discount_price() == null, while a value of 0 means zero.
     */
    @SerializedName("post_coupon_discount_price")
    private Integer post_coupon_discount_price;

    /**
     * Gives Gson a no-arg constructor, so binding starts from Java defaults and only keys present
     * in the JSON overwrite them.
     */
    public PrimePlanModel() {}

    public final String getWeekly_price_text() {
        return weekly_price_text;
    }

    public final void setWeekly_price_text(String weekly_price_text) {
        this.weekly_price_text = weekly_price_text;
    }

    public final ArrayList<Object> getLanding_benefits() {
        return landing_benefits;
    }

    public final void setLanding_benefits(ArrayList<Object> landing_benefits) {
        this.landing_benefits = landing_benefits;
    }

    public final int getPlan_price() {
        return plan_price;
    }

    public final void setPlan_price(int plan_price) {
        this.plan_price = plan_price;
    }

    public final String getPartner_plan_promotion_coupon() {
        return partner_plan_promotion_coupon;
    }

    public final void setPartner_plan_promotion_coupon(String partner_plan_promotion_coupon) {
        this.partner_plan_promotion_coupon = partner_plan_promotion_coupon;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getPrime_icon() {
        return prime_icon;
    }

    public final void setPrime_icon(String prime_icon) {
        this.prime_icon = prime_icon;
    }

    public final String getPrime_summary_banner_lottie() {
        return prime_summary_banner_lottie;
    }

    public final void setPrime_summary_banner_lottie(String prime_summary_banner_lottie) {
        this.prime_summary_banner_lottie = prime_summary_banner_lottie;
    }

    public final String getPrime_summary_banner() {
        return prime_summary_banner;
    }

    public final void setPrime_summary_banner(String prime_summary_banner) {
        this.prime_summary_banner = prime_summary_banner;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getTax_text() {
        return tax_text;
    }

    public final void setTax_text(String tax_text) {
        this.tax_text = tax_text;
    }

    public final String getPlan_secondary_text() {
        return plan_secondary_text;
    }

    public final void setPlan_secondary_text(String plan_secondary_text) {
        this.plan_secondary_text = plan_secondary_text;
    }

    public final String getPrice_text() {
        return price_text;
    }

    public final void setPrice_text(String price_text) {
        this.price_text = price_text;
    }

    public final String getCurrency() {
        return currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The accessor pair is is_selected()/set_selected rather than the get/set naming used
     * elsewhere, so look for these names when tracking selection.
     */
    public final boolean is_selected() {
        return is_selected;
    }

    public final void set_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    /**
     * Returns false both when "show_optin" is false and when it is absent.
     */
    public final boolean getShow_optin() {
        return show_optin;
    }

    public final void setShow_optin(boolean show_optin) {
        this.show_optin = show_optin;
    }

    public final String getPartner() {
        return partner;
    }

    public final void setPartner(String partner) {
        this.partner = partner;
    }

    public final int is_multiple_allowed() {
        return is_multiple_allowed;
    }

    public final void set_multiple_allowed(int is_multiple_allowed) {
        this.is_multiple_allowed = is_multiple_allowed;
    }

    /**
     * Like the other primitive flags, false covers both a missing key and an explicit false.
     */
    public final boolean getHide_checkout_amount_data() {
        return hide_checkout_amount_data;
    }

    public final void setHide_checkout_amount_data(boolean hide_checkout_amount_data) {
        this.hide_checkout_amount_data = hide_checkout_amount_data;
    }

    /**
     * Returns the boxed value, so unboxing it into an int throws NullPointerException when no
     * coupon price was bound.
     */
    public final Integer getPost_coupon_discount_price() {
        return post_coupon_discount_price;
    }

    public final void setPost_coupon_discount_price(Integer post_coupon_discount_price) {
        this.post_coupon_discount_price = post_coupon_discount_price;
    }

    public final String getApplied_coupon() {
        return applied_coupon;
    }

    public final void setApplied_coupon(String applied_coupon) {
        this.applied_coupon = applied_coupon;
    }

    /**
     * All list getters return the stored list itself, not a copy, and return null when the key was
     * absent.
     */
    public final ArrayList<BenefitPoint> getBenefits_points_icons() {
        return benefits_points_icons;
    }

    public final void setBenefits_points_icons(ArrayList<BenefitPoint> benefits_points_icons) {
        this.benefits_points_icons = benefits_points_icons;
    }

    public final ArrayList<String> getBenefits_points() {
        return benefits_points;
    }

    public final void setBenefits_points(ArrayList<String> benefits_points) {
        this.benefits_points = benefits_points;
    }

    public final ArrayList<String> getBenefits() {
        return benefits;
    }

    public final void setBenefits(ArrayList<String> benefits) {
        this.benefits = benefits;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTags() {
        return tags;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final String getPlan_id() {
        return plan_id;
    }

    public final void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public final String getButton_text() {
        return button_text;
    }

    public final void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    /**
     * Returns the raw string from the payload; nothing converts or checks it as a number.
     */
    public final String getOld_price() {
        return old_price;
    }

    public final void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public final int getNew_price() {
        return new_price;
    }

    public final void setNew_price(int new_price) {
        this.new_price = new_price;
    }

    public final int getPayable_amount() {
        return payable_amount;
    }

    public final void setPayable_amount(int payable_amount) {
        this.payable_amount = payable_amount;
    }

    public final String getExtra_text() {
        return extra_text;
    }

    public final void setExtra_text(String extra_text) {
        this.extra_text = extra_text;
    }

    public final int getGst() {
        return gst;
    }

    public final void setGst(int gst) {
        this.gst = gst;
    }

    public final int getPlan_days() {
        return plan_days;
    }

    public final void setPlan_days(int plan_days) {
        this.plan_days = plan_days;
    }

    /**
     * Defaults to false when the key is missing, like the other primitive flags.
     */
    public final boolean getBin_validation_required() {
        return bin_validation_required;
    }

    public final void setBin_validation_required(boolean bin_validation_required) {
        this.bin_validation_required = bin_validation_required;
    }

    /**
     * Parameter order puts payable_amount before new_price, while the fields are declared in the
     * reverse order. Both are int, so swapped arguments compile without error. Fields outside the
     * parameter list, such as currency, benefits_points and the booleans, keep null or false.
     */
    public PrimePlanModel(String plan_id, String tags, String title, String button_text, String old_price, int payable_amount, int new_price,
                          String extra_text, ArrayList<String> benefits, ArrayList<Object> landing_benefits, int plan_days, int gst,
                          Integer post_coupon_discount_price) {
        // Assignments go by name, so their order here does not matter; only the caller's argument
        // order does.
        this.plan_id = plan_id;
        this.tags = tags;
        this.title = title;
        this.button_text = button_text;
        this.old_price = old_price;
        this.new_price = new_price;
        this.payable_amount = payable_amount;
        this.extra_text = extra_text;
        this.benefits = benefits;
        this.landing_benefits = landing_benefits;
        this.plan_days = plan_days;
        this.gst = gst;
        // post_coupon_discount_price may be passed as null to mean no discounted price, matching
        // what Gson leaves when the key is missing.
        this.post_coupon_discount_price = post_coupon_discount_price;
    }
}
