/*
 * Gson parses a deal card from JSON into these classes, matching keys through SerializedName;
 * Offers nests an Action beside an untyped list, and all three classes are Serializable.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class PayEazyDealData(
    @SerializedName("button_link")
    val button_link: String,
    @SerializedName("button_text")
    val button_text: String,
    @SerializedName("button_type")
    val button_type: String,
    @SerializedName("heading")
    val heading: String,
    @SerializedName("offers")
    val offers: Offers,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("title")
    val title: String
) : Serializable  {

    /**
     * Holds the label, kind and target url of one call to action.
     */
    data class Action(
        @SerializedName("text")
        val text: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("url")
        val url: String
    ):Serializable

    /**
     * Gson fills data with generic maps, strings or doubles, so readers must cast each element.
     */
    data class Offers(
        @SerializedName("action")
        val action: Action,
        @SerializedName("data")
        val `data`: ArrayList<Any>
    ):Serializable
}
