/*
 * Holds a nullable type and value pair that Gson maps from JSON.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Rule(
    @SerializedName("type")
    var type: String?,
    @SerializedName("value")
    var value: String?
) : Serializable
