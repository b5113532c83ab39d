/*
 * Two Gson-mapped shapes of a claimed offer, Active and InActive, that carry the same twenty-one
 * JSON keys under the same field names, accessors and constructor; the outer class only groups
 * them and holds no state. Gson fills the private fields by their @SerializedName keys, and
 * callers read or change them through plain getters and setters. Both nested types are
 * Serializable and hold only strings, wrapper numbers and booleans and string lists, so an
 * instance can be put in a Bundle or Intent extra. The two share no supertype, so a key added or
 * renamed in one must be added or renamed in the other by hand.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A claimed EazyPoints offer: Active are the ones the user can still use, InActive the used or
 * expired ones.
 */
public final class ClamiedData {

    /**
     * Shape of an offer still open to use. It has no no-argument constructor, so Gson builds it
     * without running the constructor below, and any key absent from the JSON leaves its field
     * null. Every numeric and boolean field is a wrapper type, so reading one into an int or
     * boolean throws NullPointerException when its key was missing.
     */
    public static final class Active implements Serializable {
        public static final int $stable = 8;
        /**
         * Integer, not int: an id missing from the response reads as null rather than 0.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        /**
         * For example, "points": 150 gives 150, while a missing key gives null, and unboxing that
         * null throws.
         */
        @SerializedName("points")
        private Integer points;
        /**
         * A Boolean kept apart from is_active below; each comes from its own key and neither is
         * derived from the other.
         */
        @SerializedName("status")
        private Boolean status;
        @SerializedName("remarks")
        private String remarks;
        /**
         * Kept as the raw text the server sends; nothing here parses or checks it as a date.
         */
        @SerializedName("coupon_expiry")
        private String couponExpiry;
        @SerializedName("coupon_code")
        private String couponCode;
        @SerializedName("coupon_provider")
        private String couponProvider;
        /**
         * Gson builds an ArrayList for this declared type from a JSON array of strings; an absent
         * key leaves null, not an empty list.
         */
        @SerializedName("details")
        private ArrayList<String> details;
        @SerializedName("min_completed_booking")
        private Integer minCompletedBooking;

        @SerializedName("type")
        private String type;

        @SerializedName("title")
        private String title;

        @SerializedName("image")
        private String image;
        @SerializedName("inactive_image")
        private String inactiveImage;
        /**
         * Read through isActive() and written through setActive(); the JSON key is is_active.
         */
        @SerializedName("is_active")
        private Boolean isActive;
        @SerializedName("tnc")
        private ArrayList<String> tnc;

        @SerializedName("action_text")
        private String actionText;
        @SerializedName("action_type")
        private String actionType;
        @SerializedName("action_url")
        private String actionURL;
        @SerializedName("share_text")
        private String shareText;




        /**
         * Takes all twenty-one values in field order, from id to shareText. Many neighbours share
         * a type (String after String, two string lists), so swapping two arguments still compiles
         * and silently stores each value in the other's field.
         */
        public Active(Integer id, String name, String description, Integer points, Boolean status, String remarks, String couponExpiry, String couponCode, String couponProvider, ArrayList<String> details, Integer minCompletedBooking, String type, String title, String image, String inactiveImage, Boolean isActive, ArrayList<String> tnc, String actionText, String actionType, String actionURL, String shareText) {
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
            return actionText;
        }

        public final String getActionType() {
            return actionType;
        }

        public final String getActionURL() {
            return actionURL;
        }

        public final String getCouponCode() {
            return couponCode;
        }

        public final String getCouponExpiry() {
            return couponExpiry;
        }

        public final String getCouponProvider() {
            return couponProvider;
        }

        public final String getDescription() {
            return description;
        }

        /**
         * Returns the stored list itself, not a copy: adding to or clearing it changes this
         * object's details.
         */
        public final ArrayList<String> getDetails() {
            return details;
        }

        public final Integer getId() {
            return id;
        }

        public final String getImage() {
            return image;
        }

        public final String getInactiveImage() {
            return inactiveImage;
        }

        public final Integer getMinCompletedBooking() {
            return minCompletedBooking;
        }

        public final String getName() {
            return name;
        }

        public final Integer getPoints() {
            return points;
        }

        public final String getRemarks() {
            return remarks;
        }

        public final String getShareText() {
            return shareText;
        }

        public final Boolean getStatus() {
            return status;
        }

        public final String getTitle() {
            return title;
        }

        public final ArrayList<String> getTnc() {
            return tnc;
        }

        public final String getType() {
            return type;
        }

        /**
         * Returns the Boolean as stored; it is null when is_active was missing, so a bare if
         * (offer.isActive()) throws in that case.
         */
        public final Boolean isActive() {
            return isActive;
        }

        public final void setActionText(String actionText) {
            this.actionText = actionText;
        }

        public final void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public final void setActionURL(String actionURL) {
            this.actionURL = actionURL;
        }

        /**
         * Pairs with isActive(); it writes the is_active field, not status.
         */
        public final void setActive(Boolean isActive) {
            this.isActive = isActive;
        }

        public final void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public final void setCouponExpiry(String couponExpiry) {
            this.couponExpiry = couponExpiry;
        }

        public final void setCouponProvider(String couponProvider) {
            this.couponProvider = couponProvider;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        /**
         * Keeps the given list by reference, so later changes to the caller's list show here too.
         */
        public final void setDetails(ArrayList<String> details) {
            this.details = details;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setInactiveImage(String inactiveImage) {
            this.inactiveImage = inactiveImage;
        }

        public final void setMinCompletedBooking(Integer minCompletedBooking) {
            this.minCompletedBooking = minCompletedBooking;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPoints(Integer points) {
            this.points = points;
        }

        public final void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public final void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public final void setStatus(Boolean status) {
            this.status = status;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setTnc(ArrayList<String> tnc) {
            this.tnc = tnc;
        }

        public final void setType(String type) {
            this.type = type;
        }



    }

    /**
     * Field for field the same as Active, with the same keys and accessors, yet a separate type:
     * an InActive can't be passed where an Active is expected, and Gson fills one or the other
     * only as the target class it is given.
     */
    public static final class InActive implements Serializable {
        public static final int $stable = 8;
        /**
         * As in Active, a key missing from the JSON leaves its field null, since this class has no
         * no-argument constructor either.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        @SerializedName("points")
        private Integer points;
        @SerializedName("status")
        private Boolean status;
        @SerializedName("remarks")
        private String remarks;
        @SerializedName("coupon_expiry")
        private String couponExpiry;
        @SerializedName("coupon_code")
        private String couponCode;
        @SerializedName("coupon_provider")
        private String couponProvider;
        @SerializedName("details")
        private ArrayList<String> details;
        @SerializedName("min_completed_booking")
        private Integer minCompletedBooking;

        @SerializedName("type")
        private String type;

        @SerializedName("title")
        private String title;

        @SerializedName("image")
        private String image;
        /**
         * Read from its own key, inactive_image, beside image; both are stored as sent.
         */
        @SerializedName("inactive_image")
        private String inactiveImage;
        @SerializedName("is_active")
        private Boolean isActive;
        @SerializedName("tnc")
        private ArrayList<String> tnc;

        @SerializedName("action_text")
        private String actionText;
        @SerializedName("action_type")
        private String actionType;
        @SerializedName("action_url")
        private String actionURL;
        @SerializedName("share_text")
        private String shareText;




        /**
         * Same parameter order as Active's constructor, so an Active's getters can be passed
         * across one by one to build an InActive with equal values.
         */
        public InActive(Integer id, String name, String description, Integer points, Boolean status, String remarks, String couponExpiry, String couponCode, String couponProvider, ArrayList<String> details, Integer minCompletedBooking, String type, String title, String image, String inactiveImage, Boolean isActive, ArrayList<String> tnc, String actionText, String actionType, String actionURL, String shareText) {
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
            return actionText;
        }

        public final String getActionType() {
            return actionType;
        }

        public final String getActionURL() {
            return actionURL;
        }

        public final String getCouponCode() {
            return couponCode;
        }

        public final String getCouponExpiry() {
            return couponExpiry;
        }

        public final String getCouponProvider() {
            return couponProvider;
        }

        public final String getDescription() {
            return description;
        }

        /**
         * Hands out the live list, as getTnc does; changes made through it change this object.
         */
        public final ArrayList<String> getDetails() {
            return details;
        }

        public final Integer getId() {
            return id;
        }

        public final String getImage() {
            return image;
        }

        public final String getInactiveImage() {
            return inactiveImage;
        }

        public final Integer getMinCompletedBooking() {
            return minCompletedBooking;
        }

        public final String getName() {
            return name;
        }

        public final Integer getPoints() {
            return points;
        }

        public final String getRemarks() {
            return remarks;
        }

        public final String getShareText() {
            return shareText;
        }

        public final Boolean getStatus() {
            return status;
        }

        public final String getTitle() {
            return title;
        }

        public final ArrayList<String> getTnc() {
            return tnc;
        }

        public final String getType() {
            return type;
        }

        /**
         * Null when is_active was missing; Boolean.TRUE.equals(offer.isActive()) reads it without
         * unboxing.
         */
        public final Boolean isActive() {
            return isActive;
        }

        public final void setActionText(String actionText) {
            this.actionText = actionText;
        }

        public final void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public final void setActionURL(String actionURL) {
            this.actionURL = actionURL;
        }

        public final void setActive(Boolean isActive) {
            this.isActive = isActive;
        }

        public final void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public final void setCouponExpiry(String couponExpiry) {
            this.couponExpiry = couponExpiry;
        }

        public final void setCouponProvider(String couponProvider) {
            this.couponProvider = couponProvider;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        /**
         * Stores the reference as given; passing null is accepted and makes getDetails return
         * null.
         */
        public final void setDetails(ArrayList<String> details) {
            this.details = details;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setInactiveImage(String inactiveImage) {
            this.inactiveImage = inactiveImage;
        }

        public final void setMinCompletedBooking(Integer minCompletedBooking) {
            this.minCompletedBooking = minCompletedBooking;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setPoints(Integer points) {
            this.points = points;
        }

        public final void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public final void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public final void setStatus(Boolean status) {
            this.status = status;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setTnc(ArrayList<String> tnc) {
            this.tnc = tnc;
        }

        public final void setType(String type) {
            this.type = type;
        }



    }
}
