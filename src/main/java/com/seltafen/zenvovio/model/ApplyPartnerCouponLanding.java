/*
 * Gson-mapped content for a partner-coupon landing block: a title, a subtitle, a link with its
 * text and action, and a background color, read from snake_case keys such as link_text and
 * bg_color. The setters let any holder change a field after parsing.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ApplyPartnerCouponLanding implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("link_text")
    private String linkText;

    @SerializedName("link_action")
    private String linkAction;

    /**
     * Kept as the raw string received; the class does not parse or check the color.
     */
    @SerializedName("bg_color")
    private String bgColor;

    /**
     * Stores all five values as given, with no null checks.
     */
    public ApplyPartnerCouponLanding(String title, String subtitle, String linkText, String linkAction, String bgColor) {
        this.title = title;
        this.subtitle = subtitle;
        this.linkText = linkText;
        this.linkAction = linkAction;
        this.bgColor = bgColor;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final String getLinkAction() {
        return this.linkAction;
    }

    public final String getLinkText() {
        return this.linkText;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public final void setLinkAction(String linkAction) {
        this.linkAction = linkAction;
    }

    public final void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
