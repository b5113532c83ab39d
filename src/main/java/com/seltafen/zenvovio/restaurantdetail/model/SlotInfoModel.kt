/*
 * Holds an icon, title and description, read from JSON by Gson under the matching serialized
 * names.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SlotInfoModel(
        @SerializedName("icon")
        var icon: String?,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("description")
        var description: String?


) : Serializable {

}
