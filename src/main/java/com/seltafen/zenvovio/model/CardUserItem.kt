/*
 * Models one card entry as Gson maps it from JSON, with each property bound to the key in its
 * @SerializedName, including the key spelled "resturants". Every scalar is a nullable String, so
 * absent keys leave null rather than failing. Nested lists reuse CardLandingData and
 * PrimeResponseData types. Java serialization of an instance needs those element types to be
 * Serializable too.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardUserItem(
        @SerializedName("type")
        var type: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("subtitle")
        var subtitle: String?,
        @SerializedName("icon")
        var icon: String?,
        @SerializedName("duration")
        var duration: String?,
        @SerializedName("expiry_date")
        var expiry_date: String?,
        @SerializedName("action")
        var action: String?,
        @SerializedName("button_text")
        var button_text: String?,
        @SerializedName("button_action")
        var button_action: String?,
        @SerializedName("saving")
        var saving: String?,
        @SerializedName("detail_text")
        var detail_text: String?,
        @SerializedName("saving_subtitle")
        var saving_subtitle: String?,
        @SerializedName("action_text")
        var action_text: String?,
        @SerializedName("data")
        var data: ArrayList<CardLandingData.Highlight>?,
        @SerializedName("sheets")
        var sheets: ArrayList<CardLandingData.Sheet>?,
        @SerializedName("resturants")
        var resturants: List<PrimeResponseData.Restaurant>?
) : Serializable {

    /**
     * Nested holder for a single nullable income string; no field of the outer class refers to it.
     */
    data class Income(var income: String?) : Serializable

}
