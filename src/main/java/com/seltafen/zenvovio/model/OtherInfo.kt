/*
 * Gson-mapped serializable holder for an image, a text and a description, all nullable.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OtherInfo (
    @SerializedName("image")
    var image: String?,
    @SerializedName("text")
    var text : String?,
    @SerializedName("description")
    var description : String?,
):Serializable
