/*
 * Carries one explore tab parsed by Gson: a title, a code, and a selection flag kept as a string.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExploreTabData(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("is_selected")
    var is_selected: String? = null

) : Serializable
