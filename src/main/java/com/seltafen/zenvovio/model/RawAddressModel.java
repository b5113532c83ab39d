/*
 * Holds one address as Gson reads it, with no validation. It has address, landmark, location and
 * sub-location strings, a place id, a tag, and latitude and longitude as doubles, each with a
 * plain getter and setter.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

final public class RawAddressModel implements Serializable{
    @SerializedName("address")
    private String address;
    @SerializedName("landmark")
    private String landmark;
    /**
     * A double defaults to 0.0 when its key is missing, so a zero latitude or longitude cannot be
     * told apart from no coordinate. The setters also take any value, with no range check against
     * -90..90 or -180..180.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("location")
    private String location;
    @SerializedName("longitude")
    private double longitude;
    /**
     * place_id is the only snake_case key here; the field keeps that spelling, and its accessors
     * follow it as getPlace_id and setPlace_id.
     */
    @SerializedName("place_id")
    private String place_id;
    @SerializedName("subLocation")
    private String subLocation;
    @SerializedName("tag")
    private String tag;

    public final String getAddress() {
        return address;
    }

    public final String getLandmark() {
        return landmark;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final String getLocation() {
        return location;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final String getPlace_id() {
        return place_id;
    }

    public final String getSubLocation() {
        return subLocation;
    }

    public final String getTag() {
        return tag;
    }

    public final void setAddress(String value) {
        this.address = value;
    }

    public final void setLandmark(String value) {
        this.landmark = value;
    }

    public final void setLatitude(double value) {
        this.latitude = value;
    }

    public final void setLocation(String value) {
        this.location = value;
    }

    public final void setLongitude(double value) {
        this.longitude = value;
    }

    public final void setPlace_id(String value) {
        this.place_id = value;
    }

    public final void setSubLocation(String value) {
        this.subLocation = value;
    }

    public final void setTag(String value) {
        this.tag = value;
    }


}
