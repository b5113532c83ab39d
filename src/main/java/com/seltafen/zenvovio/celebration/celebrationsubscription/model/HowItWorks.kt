/*
 * Holds a how-it-works section as an image string and a title, both nullable.
 */
package com.seltafen.zenvovio.celebration.celebrationsubscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HowItWorks(
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
) : Serializable
