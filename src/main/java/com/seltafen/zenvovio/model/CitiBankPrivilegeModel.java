/*
 * Gson and Serializable model for a privilege banner: an icon with its text, a heading and
 * sub-heading, an image, and a membership flag.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public final class CitiBankPrivilegeModel implements Serializable {
    public static final int $stable = 8;
    @com.google.gson.annotations.SerializedName("icon")
    public String icon;
    @com.google.gson.annotations.SerializedName("icon_text")
    public String icon_text;
    @com.google.gson.annotations.SerializedName("heading")
    public String heading;
    @com.google.gson.annotations.SerializedName("sub_heading")
    public String sub_heading;
    @com.google.gson.annotations.SerializedName("image")
    public String image;
    /**
     * A boxed Boolean, so it holds true, false, or null when "is_member" is missing.
     */
    @com.google.gson.annotations.SerializedName("is_member")
    public Boolean is_member;
}
