/*
 * Immutable Gson-mapped benefit entry with an image, main text and sub text, a sub image and a
 * list of point strings. No field is reassigned after construction or parsing. However, getPoints
 * returns the stored ArrayList itself, so a caller can still change its contents.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class PrimeBenefits implements Serializable {

    @SerializedName("image")
    private final String image;

    @SerializedName("text")
    private final String text;

    @SerializedName("sub_text")
    private final String sub_text;

    @SerializedName("sub_image")
    private final String sub_image;

    @SerializedName("points")
    private final ArrayList<String> points;

    /**
     * Keeps the reference to the given list rather than a copy.
     */
    public PrimeBenefits(String image, String text, String sub_text, String sub_image, ArrayList<String> points) {
        this.image = image;
        this.text = text;
        this.sub_text = sub_text;
        this.sub_image = sub_image;
        this.points = points;
    }

    public final ArrayList<String> getPoints() {
        return points;
    }

    public final String getSub_image() {
        return sub_image;
    }

    public final String getSub_text() {
        return sub_text;
    }

    public final String getText() {
        return text;
    }

    public final String getImage() {
        return image;
    }
}
