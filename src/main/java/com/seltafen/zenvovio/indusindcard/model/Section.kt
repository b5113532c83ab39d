/*
 * Models one content section whose text content and list of string items sit side by side, with
 * nothing here requiring either.
 */
package com.seltafen.zenvovio.indusindcard.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class Section(
    @SerializedName("type")
    val type : String?,
    @SerializedName("heading")
    val heading : String?,
    @SerializedName("content")
    val content : String?,
    @SerializedName("items")
    val items : ArrayList<String>?
):Serializable
