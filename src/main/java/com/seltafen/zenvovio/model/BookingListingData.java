/*
 * Gson and Serializable model of one booking listing section: a title and icon, the Booking items
 * under it, and a button text and action. Every field is private and is read or written only
 * through snake-case accessors named after the JSON keys.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class BookingListingData implements Serializable {
    public static final int $stable = 8;
    @com.google.gson.annotations.SerializedName("title")
    private String title;
    @com.google.gson.annotations.SerializedName("title_icon")
    private String title_icon;
    @com.google.gson.annotations.SerializedName("item")
    private ArrayList<Booking> item;
    @com.google.gson.annotations.SerializedName("button_text")
    private String button_text;
    @com.google.gson.annotations.SerializedName("button_action")
    private String button_action;

    /**
     * This is the only constructor. With no no-arg constructor, Gson builds instances without
     * running it, so any key missing from the JSON leaves its field null.
     */
    public BookingListingData(String title, String title_icon, ArrayList<Booking> item, String button_text, String button_action) {
        this.title = title;
        this.title_icon = title_icon;
        this.item = item;
        this.button_text = button_text;
        this.button_action = button_action;
    }

    public final String getButton_action() {
        return this.button_action;
    }

    public final String getButton_text() {
        return this.button_text;
    }

    /**
     * May return null when "item" was absent. The stored list is returned directly, so a caller's
     * changes show up here.
     */
    public final ArrayList<Booking> getItem() {
        return this.item;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitle_icon() {
        return this.title_icon;
    }

    public final void setButton_action(String value) {
        this.button_action = value;
    }

    public final void setButton_text(String value) {
        this.button_text = value;
    }

    public final void setItem(ArrayList<Booking> value) {
        this.item = value;
    }

    public final void setTitle(String value) {
        this.title = value;
    }

    public final void setTitle_icon(String value) {
        this.title_icon = value;
    }
}
