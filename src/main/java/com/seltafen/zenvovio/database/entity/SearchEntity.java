/*
 * A plain search-history record that SearchDaoImpl writes and reads. It can be built from a
 * NewSuggestion, which stamps the current time and leaves id at 0, and turned back into one with
 * toSuggestion. Only code, name, type, location and city code pass through both conversions; id
 * and time stay with the entity.
 */
package com.seltafen.zenvovio.database.entity;

import com.seltafen.zenvovio.model.NewSuggestion;

public class SearchEntity {

    private int id;

    private String code;
    private String name;
    private String type;
    private String location;
    private String cityCode;
    private long time;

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

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SearchEntity() {
    }

    /**
     * Fills only six fields of the new suggestion; every other field of the suggestion keeps its
     * default value. isRecent comes from the caller.
     */
    public NewSuggestion toSuggestion(boolean isRecent) {
        NewSuggestion suggestion = new NewSuggestion();
        suggestion.code = code;
        suggestion.name = name;
        suggestion.type = type;
        suggestion.location = location;
        suggestion.isRecent = isRecent;
        suggestion.city_code = cityCode;
        return suggestion;
    }


    public SearchEntity(NewSuggestion suggestion) {
        this.code = suggestion.code;
        this.name = suggestion.name;
        this.type = suggestion.type;
        this.location = suggestion.location;
        this.cityCode = suggestion.city_code;
        // id is left at 0, which the insert in SearchDaoImpl turns into NULL rather than storing a
        // zero id.
        this.time = System.currentTimeMillis();
    }
}
