/*
 * Immutable Gson-mapped triple of title, text and image, set once through the constructor or by
 * Gson and read through final getters. Null values are stored as given.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PrimeCommonModel implements Serializable {

    @SerializedName("title")
    private final String title;

    @SerializedName("text")
    private final String text;

    @SerializedName("image")
    private final String image;

    public PrimeCommonModel(String title, String text, String image) {
        this.title = title;
        this.text = text;
        this.image = image;
    }

    public final String getImage() {
        return image;
    }

    public final String getText() {
        return text;
    }

    public final String getTitle() {
        return title;
    }
}
