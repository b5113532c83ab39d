/*
 * Holds a Gson-parsed section of Restaurant items with a title and an Action. The list is a
 * java.util.ArrayList and is null when its key is missing.
 */
package com.seltafen.zenvovio.celebration.celebrationlanding.model

import com.seltafen.zenvovio.model.Action
import com.seltafen.zenvovio.prime.model.Restaurant
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class RomanticDiningDeals(
    @SerializedName("section_items") val sectionItems: ArrayList<Restaurant>?,
    @SerializedName("title") val title: String?,
    @SerializedName("action") val action: Action?
) : Serializable
