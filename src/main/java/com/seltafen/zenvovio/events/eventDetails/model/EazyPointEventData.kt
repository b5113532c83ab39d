/*
 * Gson fills a logo, title, subtitle and action label from JSON, each left null when its key is
 * absent.
 */
package com.seltafen.zenvovio.events.eventDetails.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EazyPointEventData(
    @SerializedName("logo")
    val logo:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("subtitle")
    val subtitle:String?,
    @SerializedName("action_text")
    val actionText:String?
):Serializable
