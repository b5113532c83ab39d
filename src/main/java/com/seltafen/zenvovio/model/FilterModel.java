package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;
import com.seltafen.zenvovio.util.RestaurantSearch;

import java.io.Serializable;

/**
 * One filter value of the restaurant listing as the server sends it (a cuisine, a cost band, a
 * deal type ...), and the search key (RestaurantSearch) it belongs to.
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
    /** For a yes/no filter (bookable, prime ...): whether the listing must have it. */
    public boolean isHas;

    private RestaurantSearch keyType;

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

    public RestaurantSearch getKeyType() {
        return keyType;
    }

    public void setKeyType(RestaurantSearch keyType) {
        this.keyType = keyType;
    }
}
