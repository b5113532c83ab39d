/*
 * Holds one critic's rating and name as read from JSON; the rating is a public float field, while
 * the name goes through a getter and a setter.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CriticReview implements Serializable {
    public static final int $stable = 8;
    @Expose
    @SerializedName("rating")
    public float rating;
    @Expose
    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }

    /**
     * Builds the text by string concatenation, so a rating of 4.0 comes back as "4.0" rather than
     * "4".
     */
    public final String getStringRating() {
        return "" + rating;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
