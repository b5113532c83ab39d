/*
 * One Gson-mapped option entry that pairs an image value with the Action it triggers; either may
 * be null.
 */
package com.seltafen.zenvovio.celebration.celebrationoption.model

import com.seltafen.zenvovio.model.Action
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OptionItem(
    @SerializedName("action") val action: Action?,
    @SerializedName("option_image") val optionImage: String?
) : Serializable
