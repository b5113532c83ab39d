/*
 * Models one payment offer parsed from JSON by Gson, with each field bound to its wire key, and
 * Serializable so it can be passed whole along with its nested objects.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.Action
import com.seltafen.zenvovio.model.Calculation
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * The last five fields are mutable and have defaults, which apply when the constructor is called
 * from Kotlin code.
 */
data class PaymentOffersItem(
        @SerializedName("calculation")
        val calculation: Calculation?,
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("selected")
        var selected: Boolean = false,
        @SerializedName("enabled")
        var enabled: Boolean = true,
        @SerializedName("action")
        var action: Action? = null,
        @SerializedName("offer_image")
        var offer_image: String? = null,
        @SerializedName("tnc")
        var tnc: ArrayList<String>? = null

) : Serializable
