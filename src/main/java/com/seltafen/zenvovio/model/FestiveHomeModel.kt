/*
 * Holds the festive home header data that Gson maps from the JSON keys named in each annotation.
 * It covers a list of explore buckets, a top animation in plain, GIF and Lottie forms, colour
 * strings and an action, and is Serializable for Java serialization.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Only top_animation_lottie, action, isHeaderExpanded and toolBarHeight can be reassigned;
 * toolBarHeight has no default, so every direct constructor call must supply it.
 */
data class FestiveHomeModel(
    @SerializedName("buckets")
    val buckets: ArrayList<ExploreData.ExploreItems>?,
    @SerializedName("top_animation")
    val top_animation: String?,
    @SerializedName("top_animation_gif")
    val top_animation_gif : String?,
    @SerializedName("top_animation_lottie")
    var top_animation_lottie : String?,
    @SerializedName("background_color")
    val background_color: String?,
    @SerializedName("location_text_color")
    val location_text_color: String?,
    @SerializedName("location_icon_color")
    val location_icon_color: String?,
    @SerializedName("action")
    var action: ExploreData.Action?,
    @SerializedName("isHeaderExpanded")
    var isHeaderExpanded: Boolean = false,
    @SerializedName("toolBarHeight")
    var toolBarHeight: Int,
) : Serializable
