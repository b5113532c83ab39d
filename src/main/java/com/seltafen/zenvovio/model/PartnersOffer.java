package com.seltafen.zenvovio.model;

import java.io.Serializable;

/**
 * A gift-card partner in the activate screen's partner list (gift-card/partners): its name as
 * shown, its code sent with the gift-card code, and its logo.
 */
public final class PartnersOffer implements Serializable {
    @com.google.gson.annotations.SerializedName("name")
    public String name;
    @com.google.gson.annotations.SerializedName("code")
    public String code;
    @com.google.gson.annotations.SerializedName("image")
    public String image;

    public PartnersOffer(String name, String code, String image) {
        this.name = name;
        this.code = code;
        this.image = image;
    }
}
