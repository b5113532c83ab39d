/*
 * Describes a benefits section read from JSON by Gson: a title and its list of item strings.
 */
package com.seltafen.zenvovio.celebration.celebrationsubscription.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Either property is null when its key is missing from the JSON.
 */
data class Benefits(
    @SerializedName("section_items") val sectionItems: ArrayList<String>?,
    @SerializedName("title") val title: String?,
) : Serializable
