/*
 * Holds a Gson-mapped title, subtext and optional action for a blocking view.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null and stays mutable, so it can be built empty.
 */
data class BlockerView(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("subtext")
    var subtext: String? = null,

    @SerializedName("action")
    var action: Action? = null
) : Serializable
