/*
 * Gson-bound deal card with four private fields behind accessors and three public fields that
 * callers read directly.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PrimeDeal implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("exclusive")
    private String exclusive;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("planLink")
    private String planLink;

    /**
     * button, benefits and text have no accessors; code reads and writes these public fields
     * directly.
     */
    @Expose
    @SerializedName("button")
    public String button;

    @Expose
    @SerializedName("benefits")
    public String benefits;

    @Expose
    @SerializedName("text")
    public String text;

    public final String getTitle() {
        return title;
    }

    /**
     * Writes the "title" field despite its name, so it is the setter that pairs with getTitle().
     */
    public final void setDealName(String title) {
        this.title = title;
    }

    public final String getExclusive() {
        return exclusive;
    }

    public final void setExclusive(String exclusive) {
        this.exclusive = exclusive;
    }

    public final String getImage() {
        return image;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final String getPlanLink() {
        return planLink;
    }

    public final void setPlanLink(String planLink) {
        this.planLink = planLink;
    }

}
