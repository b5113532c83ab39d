/*
 * Describes one earning source parsed by Gson, with a nested Action type reused for both its
 * know-more link and its action.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The action property has no SerializedName, so Gson matches it by its field name.
 */
class HowToEarnData(

    @SerializedName("source")
    var source: String?,

    @SerializedName("source_logo")
    var sourceLogo: String?,

    @SerializedName("eazypoints")
    var eazypoints: String?,

    @SerializedName("details")
    var details: String?,

    @SerializedName("know_more_link")
    var knowMoreLink: Action?,

    var action: Action?

) : Serializable {

    data class Action(

        @SerializedName("link")
        var link: String?,

        @SerializedName("text")
        var text: String?,

        @SerializedName("type")
        var type: String
    ) : Serializable
}
