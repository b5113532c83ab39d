/*
 * Holds destination header data read from JSON. The action data and text are private with
 * accessors, while every other field is public and read or written directly. Each JSON key comes
 * from the annotation on its field.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class DestinationHeader implements Serializable {
    public static final int $stable = 8;
    @SerializedName("action_data")
    private ActionData action_data;

    @SerializedName("text")
    private String text;

    @SerializedName("destinationLogoImage")
    public String destinationLogoImage;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;
    @SerializedName("currency")
    public String currency;
    @SerializedName("logo")
    public String logo;
    @SerializedName("partnerImage")
    public String partnerImage;
    @SerializedName("code")
    public String code;
    @SerializedName("image")
    public String image;


    /**
     * The annotation, not the field name, decides which JSON key fills this field, so here
     * "media_type" fills mediaType.
     */
    @SerializedName("media_type")
    public String mediaType;
    @SerializedName("content")
    public String content;

    /**
     * There is no initializer, so this list is null when the JSON lacks the key; callers must
     * check before iterating.
     */
    @SerializedName("couponDetailArrayList")
    public ArrayList<PartnerCouponDetail> couponDetailArrayList;



    public final ActionData getAction_data() {
        return this.action_data;
    }

    public final String getText() {
        return this.text;
    }

    public final void setAction_data(ActionData action_data) {
        this.action_data = action_data;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
