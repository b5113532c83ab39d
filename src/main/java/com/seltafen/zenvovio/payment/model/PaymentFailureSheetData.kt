/*
 * Holds the content of a payment failure sheet, read by Gson from snake_case keys. Every field is
 * nullable, so a missing key becomes null. Being Serializable, it can be put in a Bundle.
 */
package com.seltafen.zenvovio.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentFailureSheetData(
    @SerializedName("icon_url") val icon_url: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val sub_title: String?,
    @SerializedName("button_text") val button_text: String?,
    @SerializedName("extra_info_text") val extra_info_text: String?
) : Serializable
