/*
 * Gson-mapped celebration option payload: header and background values plus an optional list of
 * option items, with every field nullable.
 */
package com.seltafen.zenvovio.celebration.celebrationoption.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CelebrationOptionData(
    @SerializedName("header_bg") val headerBg: String?,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("option_items") val optionItems: ArrayList<OptionItem>?,
) : Serializable
