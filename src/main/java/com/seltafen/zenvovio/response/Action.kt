/*
 * A Serializable holder that Gson fills from button_text, action_url and action_type, and any of
 * these fields may be null.
 */
package com.seltafen.zenvovio.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Action(
    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("action_url")
    val actionUrl: String?,
    @SerializedName("action_type")
    val actionType: String?,
) : Serializable
