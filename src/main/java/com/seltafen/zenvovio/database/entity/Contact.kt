/*
 * Holds one contact as a Serializable data class whose JSON names Gson maps; only mobile is
 * required, and prime is text that defaults to "0".
 */
package com.seltafen.zenvovio.database.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Contact(

        @SerializedName( "mobile")
        var mobile:String,

        @SerializedName( "name")
        var name:String? = null,

        @SerializedName( "image")
        var image:String? = null,

        @SerializedName( "edUser")
        var edUser:Boolean=false,

        @SerializedName( "prime")
        var prime:String="0"

):Serializable
