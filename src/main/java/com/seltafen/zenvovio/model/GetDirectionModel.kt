/*
 * Carries three Double values and one Int that Gson reads from snake_case JSON keys. As a data
 * class, it compares by value and supports copy.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetDirectionModel(

        @SerializedName("delivery_distance")
        var delivery_distance: Double,

        @SerializedName("delivery_cost")
        var delivery_cost: Double,

        @SerializedName("runner_distance")
        var runner_distance: Double,

        @SerializedName("estimated_dropoff")
        var estimated_dropoff: Int

) : Serializable
