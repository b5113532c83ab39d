/*
 * Gson model of one bill record. All four fields carry @Expose, so even a Gson that handles only
 * exposed fields reads and writes them; the boxed Integer ids stay null when their key is missing.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public final class BillInfo implements Serializable {
    public static final int $stable = 8;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    public Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("booking_id")
    public Integer booking_id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("image")
    public String image;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("thumbnail")
    public String thumbnail;
}
