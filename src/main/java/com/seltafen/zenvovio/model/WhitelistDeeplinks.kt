/*
 * Gson-mapped, Serializable deeplink pair; the JSON key action is read into the property
 * actionUrl.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WhitelistDeeplinks(@SerializedName("deeplink")
                              var deeplink: String?,
                              @SerializedName("action")
                              var actionUrl: String?) : Serializable
