/*
 * Holds the awards and food-trend lists of a restaurant detail response, filled from JSON by Gson
 * using the serialized-name keys. The nested trend class can also be built from an award, so
 * awards and trends can share one entry type, and every nested class is Serializable so it can be
 * written along with the outer object.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class TrendsNAward(
    @SerializedName("awards")
    var awards: ArrayList<AwardModel>?,
    @SerializedName("food_trends")
    var food_trends: ArrayList<RestDetailTrends>?
) : Serializable {

    data class RestDetailTrends(
        @SerializedName("image")
        var image: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("subtitle")
        var subtitle: String?,
        @SerializedName("text")
        var text: String?,
        @SerializedName("category")
        var category: String?,

        @SerializedName("type")
        var type: String?,
        @SerializedName("isFoodieAward")
        var isFoodieAward: Boolean,

        @SerializedName("action")
        var action: Action?,

    ) : Serializable {
        /**
         * Maps an award onto a trend entry: the award name becomes the title, subtitle, text and
         * action stay null, and isFoodieAward is true, which marks entries built this way.
         */
        constructor(awards: AwardModel) : this(
            awards.image,
            awards.name,
            null,
            null,
            awards.category,
            awards.type,
            true,
            null
        )
    }

    /**
     * Link, title and type attached to a trend entry, each null when the JSON omits it.
     */
    data class Action(
        @SerializedName("link")
        var link: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("type")
        var type: String?,
        ) : Serializable

}
