/*
 * Response metadata holding only an optional hint text.
 */
package com.seltafen.zenvovio.events.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Meta(
    @SerializedName("hint_text")
    val hintText: String?
):Serializable
