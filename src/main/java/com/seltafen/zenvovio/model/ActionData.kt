/*
 * Gson model of an action payload made of three nullable strings, Serializable so it can travel
 * whole.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActionData(
    @SerializedName("text")
    val text: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("action")
    val action: String?
):Serializable
