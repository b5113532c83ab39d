package com.seltafen.zenvovio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One slot of a deal's active period: its day, start and end times, and whether it is shown bold.
 */
public class ActivePeriod implements Serializable {

    @SerializedName("day")
    @Expose
    private String day;

    @SerializedName("start")
    @Expose
    private String start;

    @SerializedName("end")
    @Expose
    private String end;

    @SerializedName("bold")
    @Expose
    private boolean bold;

    public String getDay() {
        return day;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public boolean getBold() {
        return bold;
    }
}
