/*
 * Describes one guest-count option that Gson reads by the listed JSON keys and that Java
 * serialization can carry whole.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only isSelected and showWaitlist can change after creation, and both start as false.
 */
data class PaxModel(
        @SerializedName("guestNumber")
        val guestNumber: String,

        @SerializedName("count")
        val count: Int,

        @SerializedName("isMorePax")
        val isMorePax: Boolean,

        @SerializedName("isSelected")
        var isSelected: Boolean = false,

        @SerializedName("showWaitlist")
        var showWaitlist: Boolean = false

        ) : Serializable
