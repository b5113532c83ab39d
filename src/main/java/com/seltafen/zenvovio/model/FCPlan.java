/*
 * Gson-mapped plan entry with an id, a description, an offer text, a numeric price and the display
 * text of that price. The fields are package-private, and their getters and setters keep the JSON
 * key names. The price is parsed as a float, while price_text holds the display form separately.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FCPlan implements Serializable {
    @SerializedName("id")
    int id;
    @SerializedName("plan_des")
    String plan_des;
    @SerializedName("plan_offer")
    String plan_offer;
    /**
     * Stays 0.0f when the key is missing from the JSON.
     */
    @SerializedName("price")
    float price;
    @SerializedName("price_text")
    String price_text;

    public int getId() {
        return id;
    }

    public String getPlan_des() {
        return plan_des;
    }

    public String getPlan_offer() {
        return plan_offer;
    }

    public float getPrice() {
        return price;
    }

    public String getPrice_text() {
        return price_text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlan_des(String plan_des) {
        this.plan_des = plan_des;
    }

    public void setPlan_offer(String plan_offer) {
        this.plan_offer = plan_offer;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPrice_text(String price_text) {
        this.price_text = price_text;
    }
}
