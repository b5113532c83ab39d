/*
 * Immutable Gson-mapped event with a numeric id, a name, a code, an image, a location, start and
 * end dates, and a from-to time range. Dates and times stay as strings exactly as sent; this class
 * does no parsing or validation, so any comparison or formatting has to parse them first. The
 * getters keep the snake_case JSON names, such as getStart_date.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PrimeEventModel implements Serializable {

    /**
     * Stays 0 when the key is missing from the JSON.
     */
    @SerializedName("id")
    private final int id;

    @SerializedName("name")
    private final String name;

    @SerializedName("code")
    private final String code;

    @SerializedName("image")
    private final String image;

    @SerializedName("location")
    private final String location;

    @SerializedName("start_date")
    private final String start_date;

    @SerializedName("end_date")
    private final String end_date;

    @SerializedName("time_from")
    private final String time_from;

    @SerializedName("time_to")
    private final String time_to;

    /**
     * Arguments follow the field order, with the dates before the times; the four date and time
     * strings share one type, so the compiler cannot catch them swapped.
     */
    public PrimeEventModel(int id, String name, String code, String image, String location, String start_date, String end_date, String time_from, String time_to) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.image = image;
        this.location = location;
        this.start_date = start_date;
        this.end_date = end_date;
        this.time_from = time_from;
        this.time_to = time_to;
    }

    public final String getCode() {
        return code;
    }

    public final String getEnd_date() {
        return end_date;
    }

    public final int getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getLocation() {
        return location;
    }

    public final String getName() {
        return name;
    }

    public final String getStart_date() {
        return start_date;
    }

    public final String getTime_from() {
        return time_from;
    }

    public final String getTime_to() {
        return time_to;
    }
}
