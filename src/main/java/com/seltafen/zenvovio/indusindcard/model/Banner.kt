/*
 * Serializable Gson model of a banner: an image plus an action URL and action type, all nullable
 * strings.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Banner(
    @SerializedName("image")
    val image: String?,

    @SerializedName("action_url")
    val action_url: String?,

    @SerializedName("action_type")
    val action_type : String?
): Serializable
