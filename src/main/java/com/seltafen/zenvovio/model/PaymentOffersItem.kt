/*
 * Describes one payment offer read from JSON, pairing its title, description and images with a
 * Calculation and an Action.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * selected, enabled, action and offer_image are vars with constructor defaults, so they can be
 * changed on an instance after it is built.
 */
data class PaymentOffersItem(
    @SerializedName("calculation") val calculation: Calculation?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("selected") var selected: Boolean = false,
    @SerializedName("enabled") var enabled: Boolean = true,
    @SerializedName("action") var action: Action? = null,
    @SerializedName("offer_image") var offer_image: String? = null
) : Serializable
