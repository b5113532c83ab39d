/*
 * Holds a title and a text read from the JSON keys title and text. Gson fills both fields, and
 * with no setters they can only be read afterwards.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

final public class ThingsToRemember implements Serializable {
    @Expose
    @SerializedName("title")
    private String thingsToRememberTitle;
    @Expose
    @SerializedName("text")
    private String thingsToRememberText;

    public final String getThingsToRememberText() {
        return this.thingsToRememberText;
    }

    public final String getThingsToRememberTitle() {
        return this.thingsToRememberTitle;
    }


}
