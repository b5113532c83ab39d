/*
 * Critic name and rating; Gson leaves rating at 0.0 when its key is missing.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CriticReview(
    @SerializedName("name") val name: String?,
    @SerializedName("rating") val rating: Double
) : Serializable
