/*
 * Groups a list of NewSuggestion entries under a type, category and title, and Gson reads each
 * field from its named JSON key.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class SearchNewModel(
    @SerializedName("type")
    var type: String, @SerializedName("category")
    var category: String, @SerializedName("title")
    var title: String, @SerializedName("data")
    var data: ArrayList<NewSuggestion>
) : Serializable
