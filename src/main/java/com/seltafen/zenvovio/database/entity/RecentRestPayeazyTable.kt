/*
 * Stores a recent restaurant with its coordinates as one comma-joined string and converts between
 * this record, RecentRestaurantTable and NewSuggestion. Both secondary constructors leave date at
 * its default, so it holds the creation time in epoch milliseconds as text. getSuggestion splits
 * latlng back into two doubles for the suggestion.
 */
package com.seltafen.zenvovio.database.entity

import com.seltafen.zenvovio.model.NewSuggestion
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecentRestPayeazyTable(

        @SerializedName( "name")
        var name:String? = null,

        @SerializedName( "code")
        var code:String? = null,

        @SerializedName( "image")
        var image:String? = null,

        @SerializedName( "address")
        var address:String? = null,

        @SerializedName( "restaurant_rating")
        var restaurant_rating:String? = null,

        @SerializedName( "is_payeazy")
        var is_payeazy:Boolean,

        @SerializedName( "is_prime")
        var is_prime:Boolean,

        @SerializedName( "link_action_url")
        var link_action_url:String? = null,

        @SerializedName( "city_code")
        var city_code:String? = null,

        @SerializedName( "latlng")
        var latlng:String? = null,

        @SerializedName("date")
        var date:String=System.currentTimeMillis().toString()
):Serializable{
        /**
         * Copies each field of the recent restaurant and adds latLngStr, which getSuggestion
         * splits as "lat,lng", for example "12.9,77.6".
         */
        constructor(recentRestaurantTable: RecentRestaurantTable, latLngStr:String):this(
                recentRestaurantTable.name, recentRestaurantTable.code, recentRestaurantTable.image,
                recentRestaurantTable.address, recentRestaurantTable.restaurant_rating,
                recentRestaurantTable.is_payeazy, recentRestaurantTable.is_prime,
                recentRestaurantTable.link_action_url, recentRestaurantTable.city_code, latLngStr
        )

        /**
         * Maps location to address and critic_rating to restaurant_rating. latlng stays null, so
         * getSuggestion gives this record lat and lng of 0.0. A null payeazy flag becomes true,
         * and a null prime flag becomes false.
         */
        constructor(suggestion:NewSuggestion):this(
                suggestion.name,suggestion.code,suggestion.image,suggestion.location,suggestion.critic_rating,suggestion.is_payeazy?:true,suggestion.is_prime?:false,suggestion.link_action_url,suggestion.city_code
        )

        fun getSuggestion(isRecent:Boolean):NewSuggestion {
                val suggestion=NewSuggestion()
                val latlng=latlng?.split(",")

                suggestion.name=name
                suggestion.code=code
                suggestion.city_code=city_code
                suggestion.image=image
                suggestion.location=address
                suggestion.critic_rating= restaurant_rating
                suggestion.type="Restaurant"
                suggestion.isRecent=isRecent
                suggestion.is_payeazy=is_payeazy
                suggestion.is_prime=is_prime
                suggestion.link_action_url=link_action_url
                // For "12.9,77.6", lat becomes 12.9 and lng becomes 77.6; a null latlng gives 0.0
                // for both.
                suggestion.lat=latlng?.get(0)?.toDouble()?:0.0
                suggestion.lng=latlng?.get(1)?.toDouble()?:0.0

                return suggestion
        }

}
