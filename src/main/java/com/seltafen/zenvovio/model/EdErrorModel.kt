/*
 * Maps an error payload from JSON through Gson. The payload holds a title and subtitle, an
 * optional Cta with action, text and type, and restaurant name, code, location code, location and
 * currency fields, which keep their snake_case names as Kotlin properties.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EdErrorModel(
    @SerializedName("cta")
    val cta: Cta?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("res_name")
    val res_name: String?,
    @SerializedName("res_code")
    val res_code: String?,
    @SerializedName("res_location_code")
    val res_location_code: String?,
    @SerializedName("res_location")
    val res_location: String?,
    @SerializedName("currency")
    val currency: String?
) : Serializable {
    data class Cta(
        @SerializedName("action")
        val action: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("type")
        val type: String?
    ) : Serializable
}
