/*
 * Gson and Serializable model of a city with its country details and coordinates; identifiers and
 * currency are kept as strings.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public final class City implements Serializable {
    public static final int $stable = 8;
    @com.google.gson.annotations.SerializedName("title")
    public String title;
    @com.google.gson.annotations.SerializedName("cityId")
    public String cityId;
    @com.google.gson.annotations.SerializedName("cityCode")
    public String cityCode;
    @com.google.gson.annotations.SerializedName("cityName")
    public String cityName;
    @com.google.gson.annotations.SerializedName("countryCurrency")
    public String countryCurrency;
    @com.google.gson.annotations.SerializedName("countryId")
    public String countryId;
    @com.google.gson.annotations.SerializedName("countryName")
    public String countryName;
    /**
     * Primitive doubles default to 0.0 when a key is missing, so a city at 0.0, 0.0 cannot be told
     * apart from one without coordinates.
     */
    @com.google.gson.annotations.SerializedName("latitude")
    public double latitude;
    @com.google.gson.annotations.SerializedName("longitude")
    public double longitude;
}
