package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a restaurant-listing filter as the server lists it: its code (what the search URL
 * sends), the name shown, how many restaurants match and an optional icon. isHas marks a filter
 * that is a plain yes/no switch rather than a code.
 */
public class FilterModel implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("code")
    public String code;

    @SerializedName("count")
    public int count;

    @SerializedName("text")
    public String text;

    @SerializedName("icon")
    public String icon;

    @SerializedName("isHas")
    public boolean isHas;

    public FilterModel() {
    }

    public FilterModel(String id, String name, String code, int count, String text, String icon) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.count = count;
        this.text = text;
        this.icon = icon;
    }
}
