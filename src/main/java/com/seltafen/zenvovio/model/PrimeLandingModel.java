/*
 * Holds one section of a prime landing screen as decoded from JSON: heading text, a type string, a
 * "see all" link with its text and action type, activation code text, an extra button, terms text,
 * and separate lists for plans, restaurants, events, common items, images and partner coupons.
 * Each field carries a @SerializedName key, so Gson maps the JSON by those keys rather than by the
 * Java names. Nothing is computed; every getter hands back the stored field.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Immutable only in the Java sense: fields are set once, but the lists are handed out as they are,
 * so a caller that edits a returned ArrayList edits this model's list too. Java serialization of
 * it also needs every element type to be Serializable.
 */
public final class PrimeLandingModel implements Serializable {
    @SerializedName("title")
    private final String title;
    @SerializedName("subtitle")
    private final String subtitle;
    @SerializedName("type")
    private final String type;
    @SerializedName("planItems")
    private final ArrayList<PrimePlanModel> planItems;
    /**
     * Snake-case keys here and in the next three fields match the field names one to one.
     */
    @SerializedName("see_all_action_url")
    private final String see_all_action_url;
    @SerializedName("see_all_text")
    private final String see_all_text;
    @SerializedName("see_all_action_type")
    private final String see_all_action_type;
    @SerializedName("activation_code_text")
    private final String activation_code_text;
    @SerializedName("additionalButton")
    private final AdditionalButton additionalButton;
    @SerializedName("tnc")
    private final String tnc;
    @SerializedName("restaurantItems")
    private final ArrayList<ExploreSubItems> restaurantItems;
    @SerializedName("eventItems")
    private final ArrayList<PrimeEventModel> eventItems;
    @SerializedName("items")
    private final ArrayList<PrimeCommonModel> items;
    @SerializedName("primeImages")
    private final ArrayList<PrimeImages> primeImages;
    /**
     * The JSON key is "partnerCoupon" while the field and getter say applyPartnerCoupon; renaming
     * the field keeps the mapping, changing the annotation breaks it.
     */
    @SerializedName("partnerCoupon")
    private final ArrayList<ApplyPartnerCouponLanding> applyPartnerCoupon;

    /**
     * Takes every field in declaration order; no argument is checked, so any may be null, and the
     * lists are stored without copying.
     */
    public PrimeLandingModel(String title, String subtitle, String type, ArrayList<PrimePlanModel> planItems, String see_all_action_url, String see_all_text, String see_all_action_type, String activation_code_text, AdditionalButton additionalButton, String tnc, ArrayList<ExploreSubItems> restaurantItems, ArrayList<PrimeEventModel> eventItems, ArrayList<PrimeCommonModel> items, ArrayList<PrimeImages> primeImages, ArrayList<ApplyPartnerCouponLanding> applyPartnerCoupon) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.planItems = planItems;
        this.see_all_action_url = see_all_action_url;
        this.see_all_text = see_all_text;
        this.see_all_action_type = see_all_action_type;
        this.activation_code_text = activation_code_text;
        this.additionalButton = additionalButton;
        this.tnc = tnc;
        this.restaurantItems = restaurantItems;
        this.eventItems = eventItems;
        this.items = items;
        this.primeImages = primeImages;
        this.applyPartnerCoupon = applyPartnerCoupon;
    }

    public final String getActivation_code_text() {
        return activation_code_text;
    }

    public final AdditionalButton getAdditionalButton() {
        return additionalButton;
    }

    public final ArrayList<ApplyPartnerCouponLanding> getApplyPartnerCoupon() {
        return applyPartnerCoupon;
    }

    public final ArrayList<PrimeEventModel> getEventItems() {
        return eventItems;
    }

    public final ArrayList<PrimeCommonModel> getItems() {
        return items;
    }

    public final ArrayList<PrimePlanModel> getPlanItems() {
        return planItems;
    }

    public final ArrayList<PrimeImages> getPrimeImages() {
        return primeImages;
    }

    public final ArrayList<ExploreSubItems> getRestaurantItems() {
        return restaurantItems;
    }

    public final String getSee_all_action_type() {
        return see_all_action_type;
    }

    public final String getSee_all_action_url() {
        return see_all_action_url;
    }

    public final String getSee_all_text() {
        return see_all_text;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTnc() {
        return tnc;
    }

    public final String getType() {
        return type;
    }
}
