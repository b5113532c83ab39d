/*
 * Gson-bound banner with an image string and an Action; either is null when absent from the JSON.
 */
package com.seltafen.zenvovio.prime.model

import com.seltafen.zenvovio.model.Action
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Banner(
    @SerializedName("image") val image: String?,
    @SerializedName("action") val action: Action?
) : Serializable
