package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.Action
import com.google.gson.annotations.c_2

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field must itself be Serializable for the item to serialize. tnc is declared as ArrayList
 * because the List interface is not Serializable.
 */
data class PaymentOffersItem(
        @c_2("calculation")
        val calculation: Calculation?,
        @c_2("logo")
        val logo: String?,
        @c_2("description")
        val description: String?,
        @c_2("title")
        val title: String?,
        @c_2("selected")
        var selected: Boolean = false,
        @c_2("enabled")
        var enabled: Boolean = true,
        @c_2("action")
        var action: Action? = null,
        @c_2("offer_image")
        var offer_image: String? = null,
        @c_2("tnc")
        var tnc: ArrayList<String>? = null

) : Serializable
