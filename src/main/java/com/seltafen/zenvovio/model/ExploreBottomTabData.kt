/*
 * Carries one bottom-tab entry parsed by Gson: active and inactive icons with their type strings,
 * a name, and an action type and link.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so keys absent from the JSON stay null.
 */
data class ExploreBottomTabData(

    @SerializedName("icon_inactive")
    var iconInactive: String? = null,

    @SerializedName("icon_inactive_type")
    var iconInactiveType: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("icon_type")
    var iconType: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("action_type")
    var actionType: String? = null,

    @SerializedName("action_link")
    var actionLink: String? = null

) : Serializable
