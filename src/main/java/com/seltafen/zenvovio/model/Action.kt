/*
 * Holds one action entry for Gson, mapping each JSON key to a nullable string through its
 * SerializedName annotation.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so a key absent from the JSON leaves its field null.
 */
data class Action (

    @SerializedName("layout"     ) var layout    : String? = null,
    @SerializedName("text"       ) var text      : String? = null,
    @SerializedName("type"       ) var type      : String? = null,
    @SerializedName("url"        ) var url       : String? = null,
    @SerializedName("action_url" ) var action_url: String? = null,
    @SerializedName("action_type") var action_type    : String? = null

) : Serializable
