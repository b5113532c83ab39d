/*
 * Holds a recent restaurant's details as a Gson-mapped, Serializable record without coordinates,
 * so RecentRestPayeazyTable's constructor takes them separately. date defaults to the creation
 * time in epoch milliseconds as text. Since data class equality includes date, records built from
 * the same data at different moments are not equal.
 */
package com.seltafen.zenvovio.database.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecentRestaurantTable(

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("code")
        var code: String? = null,

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("address")
        var address: String? = null,

        @SerializedName("restaurant_rating")
        var restaurant_rating: String? = null,

        @SerializedName("is_payeazy")
        var is_payeazy: Boolean,

        @SerializedName("is_prime")
        var is_prime: Boolean,

        @SerializedName("link_action_url")
        var link_action_url: String? = null,

        @SerializedName("city_code")
        var city_code: String? = null,

        @SerializedName("date")
        var date: String = System.currentTimeMillis().toString()

):Serializable
