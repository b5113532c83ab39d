/*
 * Holds one button's text and action data, parsed by Gson; any key missing from the JSON leaves
 * its field null.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Button(
    @SerializedName("text")
    val text: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("action_type")
    val actionType: String?,
    @SerializedName("action_lottie_image")
    val actionLottieImage: String?
):Serializable
