/*
 * Describes one redeemable item read from JSON: id, name, texts, point cost, coupon code, expiry
 * and provider, images for active and inactive states, a terms list and an action with text, type
 * and URL. Every field is private with a final getter and setter, and the 21-argument constructor
 * can also fill them all at once. Numbers and flags are boxed types, so any of them can be null
 * when its key is missing.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class RedeemItemModel implements Serializable {
    @SerializedName("action_text")
    private String actionText;
    @SerializedName("action_type")
    private String actionType;
    @SerializedName("action_url")
    private String actionURL;
    @SerializedName("coupon_code")
    private String couponCode;
    @SerializedName("coupon_expiry")
    private String couponExpiry;
    @SerializedName("coupon_provider")
    private String couponProvider;
    @SerializedName("description")
    private String description;
    @SerializedName("details")
    private ArrayList<String> details;
    /**
     * id, minCompletedBooking and points are Integer, so unboxing one of them into an int throws
     * NullPointerException when the JSON lacks its key.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("image")
    private String image;
    @SerializedName("inactive_image")
    private String inactiveImage;
    @SerializedName("min_completed_booking")
    private Integer minCompletedBooking;
    @SerializedName("name")
    private String name;
    @SerializedName("points")
    private Integer points;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("share_text")
    private String shareText;
    /**
     * status and isActive are separate flags read from the keys status and is_active; setting one
     * does not touch the other.
     */
    @SerializedName("status")
    private Boolean status;
    @SerializedName("title")
    private String title;
    @SerializedName("tnc")
    private ArrayList<String> tnc;
    @SerializedName("type")
    private String type;
    @SerializedName("is_active")
    private Boolean isActive;

    /**
     * The parameter order does not follow the field order, and many neighbouring parameters share
     * a type, for example couponExpiry, couponCode and couponProvider, or actionText, actionType,
     * actionURL and shareText. Swapping two of them still compiles but stores the values in the
     * wrong fields. The details and tnc lists are stored as passed, not copied, so later changes
     * by the caller show up here.
     */
    public RedeemItemModel(Integer id, String name, String description, Integer points, Boolean status, String remarks, String couponExpiry, String couponCode, String couponProvider, ArrayList<String> details, Integer minCompletedBooking, String type, String title, String image, String inactiveImage, Boolean isActive, ArrayList<String> tnc, String actionText, String actionType, String actionURL, String shareText) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.points = points;
        this.status = status;
        this.remarks = remarks;
        this.couponExpiry = couponExpiry;
        this.couponCode = couponCode;
        this.couponProvider = couponProvider;
        this.details = details;
        this.minCompletedBooking = minCompletedBooking;
        this.type = type;
        this.title = title;
        this.image = image;
        this.inactiveImage = inactiveImage;
        this.isActive = isActive;
        this.tnc = tnc;
        this.actionText = actionText;
        this.actionType = actionType;
        this.actionURL = actionURL;
        this.shareText = shareText;
    }

    public final String getActionText() {
        return this.actionText;
    }

    public final String getActionType() {
        return this.actionType;
    }

    public final String getActionURL() {
        return this.actionURL;
    }

    public final String getCouponCode() {
        return this.couponCode;
    }

    public final String getCouponExpiry() {
        return this.couponExpiry;
    }

    public final String getCouponProvider() {
        return this.couponProvider;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this model.
     */
    public final ArrayList<String> getDetails() {
        return this.details;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getInactiveImage() {
        return this.inactiveImage;
    }

    public final Integer getMinCompletedBooking() {
        return this.minCompletedBooking;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getPoints() {
        return this.points;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final String getShareText() {
        return this.shareText;
    }

    public final Boolean getStatus() {
        return this.status;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ArrayList<String> getTnc() {
        return this.tnc;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Returns the boxed Boolean. Using it directly as an if condition unboxes it and throws
     * NullPointerException when is_active was absent.
     */
    public final Boolean isActive() {
        return this.isActive;
    }

    public final void setActionText(String value) {
        this.actionText = value;
    }

    public final void setActionType(String value) {
        this.actionType = value;
    }

    public final void setActionURL(String value) {
        this.actionURL = value;
    }

    /**
     * Pairs with isActive rather than getIsActive and writes the field behind the is_active key.
     */
    public final void setActive(Boolean value) {
        this.isActive = value;
    }

    public final void setCouponCode(String value) {
        this.couponCode = value;
    }

    public final void setCouponExpiry(String value) {
        this.couponExpiry = value;
    }

    public final void setCouponProvider(String value) {
        this.couponProvider = value;
    }

    public final void setDescription(String value) {
        this.description = value;
    }

    public final void setDetails(ArrayList<String> value) {
        this.details = value;
    }

    public final void setId(Integer value) {
        this.id = value;
    }

    public final void setImage(String value) {
        this.image = value;
    }

    public final void setInactiveImage(String value) {
        this.inactiveImage = value;
    }

    public final void setMinCompletedBooking(Integer value) {
        this.minCompletedBooking = value;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final void setPoints(Integer value) {
        this.points = value;
    }

    public final void setRemarks(String value) {
        this.remarks = value;
    }

    public final void setShareText(String value) {
        this.shareText = value;
    }

    /**
     * Leaves the is_active value unchanged, since status is a separate field.
     */
    public final void setStatus(Boolean value) {
        this.status = value;
    }

    public final void setTitle(String value) {
        this.title = value;
    }

    /**
     * Stores the given list reference as is; passing null makes getTnc return null.
     */
    public final void setTnc(ArrayList<String> value) {
        this.tnc = value;
    }

    public final void setType(String value) {
        this.type = value;
    }
}
