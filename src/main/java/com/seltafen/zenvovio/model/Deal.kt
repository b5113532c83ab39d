/*
 * Holds a deal's id, min and max limits and status flag, all mutable; out_of_stock is read-only
 * and defaults to true, unlike status.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Deal(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("max")
    var max: Int = 0,

    @SerializedName("min")
    var min: Int = 0,

    @SerializedName("status")
    var status: Boolean = false,

    @SerializedName("out_of_stock")
    val out_of_stock: Boolean = true,
) : Serializable
