/*
 * Describes a reward block read from JSON, with a list of benefit strings.
 */
package com.seltafen.zenvovio.indigobluchips.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * The benefits list may be null as well as empty, so code reading it must handle both cases.
 */
data class RewardDetails(
    @SerializedName("title")
    val title: String?,

    @SerializedName("reward_text")
    val rewardText: String?,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("benefits")
    val benefits: ArrayList<String>?
) : Serializable
