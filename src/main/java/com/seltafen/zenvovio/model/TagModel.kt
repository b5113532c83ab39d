/*
 * Holds four nullable strings for a tag's look, named after their JSON keys. The colors arrive as
 * strings, so callers must parse them before use.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TagModel(

        @SerializedName("background_color")
        var background_color: String?,

        @SerializedName("image")
        var image: String?,

        @SerializedName("text")
        var text: String?,

        @SerializedName("text_color")
        var text_color: String?
) : Serializable
