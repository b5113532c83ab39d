/*
 * Label, URL and loosely typed action_type for a secondary action; action_type is Any, so Gson
 * keeps whatever JSON value it finds.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubAction(
    @SerializedName("action_text") var action_text: String? = null,
    @SerializedName("action_url") var action_url: String? = null,
    @SerializedName("action_type") var action_type: Any? = null
) : Serializable
