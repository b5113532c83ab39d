/*
 * Converts location search entries to and from NewSuggestion objects. The constructor that takes a
 * suggestion copies its location fields, stamps the current time and turns the event-blocked flag
 * into 1 or 0. toSuggestion reverses that mapping and adds the caller's recent flag. id is never
 * set by either path, so it stays 0 unless setId is called.
 */
package com.seltafen.zenvovio.database.entity;

import com.seltafen.zenvovio.model.NewSuggestion;

public class LocationSearchEntity {

    private int id;

    private String name;
    private String code;
    private String type;
    private String location;
    private String locType;
    private String cityCode;
    private double lat;
    private double lng;
    private long time;
    /**
     * Stored as an int rather than a boolean: 1 means blocked, and toSuggestion treats any other
     * value as not blocked.
     */
    private int eventBlocked;

    public LocationSearchEntity() {
    }

    public String getLocation() {
        return location;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCode() {
        return code;
    }

    public long getTime() {
        return time;
    }

    public int getId() {
        return id;
    }

    public int getEventBlocked() {
        return eventBlocked;
    }

    public double getLat() {
        return lat;
    }

    public String getLocType() {
        return locType;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEventBlocked(int eventBlocked) {
        this.eventBlocked = eventBlocked;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLocType(String locType) {
        this.locType = locType;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Copies every field except id and time. eventBlocked becomes true only when it equals 1, so a
     * value of 2 reads as false, and isRecent comes from the caller rather than from stored data.
     */
    public NewSuggestion toSuggestion(boolean isRecent) {
        NewSuggestion suggestion = new NewSuggestion();
        suggestion.type = type;
        suggestion.name = name;
        suggestion.code = code;
        suggestion.loc_type = locType;
        suggestion.city_code = cityCode;
        suggestion.lat = lat;
        suggestion.lng = lng;
        suggestion.location = location;
        suggestion.is_event_blocked = eventBlocked == 1;
        suggestion.isRecent = isRecent;
        return suggestion;
    }

    public LocationSearchEntity(NewSuggestion suggestion) {
        this.code = suggestion.code;
        this.type = suggestion.type;
        this.name = suggestion.name;
        this.location = suggestion.location;
        this.locType = suggestion.loc_type;
        this.cityCode = suggestion.city_code;
        this.lat = suggestion.lat;
        this.lng = suggestion.lng;
        // The entry is timestamped in epoch milliseconds when it is built, not when it is saved.
        this.time = System.currentTimeMillis();
        // The boolean is stored as 1 or 0, which is the only encoding toSuggestion reads back as
        // true or false.
        this.eventBlocked = suggestion.is_event_blocked ? 1 : 0;
    }
}
