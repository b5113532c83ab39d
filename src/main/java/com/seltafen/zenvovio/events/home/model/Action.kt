/*
 * Gson-mapped, serializable pair of an action type and its URL, both nullable.
 */
package com.seltafen.zenvovio.events.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Action(
    @SerializedName("action_type")
    val actionType: String?,
    @SerializedName("action_url")
    val actionUrl: String?,
):Serializable
