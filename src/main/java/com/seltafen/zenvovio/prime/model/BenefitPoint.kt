/*
 * Gson-bound benefit entry: an icon string and point text, each nullable if missing.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BenefitPoint(
    @SerializedName("icon") val icon: String?,
    @SerializedName("point") val point: String?
) : Serializable
