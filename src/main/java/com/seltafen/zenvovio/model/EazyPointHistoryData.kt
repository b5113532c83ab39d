/*
 * Holds one points-history entry that Gson builds from JSON, with each property bound to its
 * snake_case key by @SerializedName. An entry may list EazyBooking rows, and each row may carry an
 * Action with a url and a type. Keys absent from the JSON stay null, so every property is
 * nullable.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * A plain class, so unlike its nested types it gets no value-based equals, hashCode or copy.
 */
class EazyPointHistoryData(
    @SerializedName("type")
    var type: String?,
    @SerializedName("points")
    var points: Long?,
    @SerializedName("remark")
    var remark: String?,
    @SerializedName("booking")
    var booking: ArrayList<EazyBooking>?,
    @SerializedName("title")
    var title: String?,

    @SerializedName("sub_title")
    var subTitle: String?,

    @SerializedName("restaurant_id")
    var restaurantID: Long?,

    @SerializedName("booking_id")
    var bookingID: Long?,

    @SerializedName("date")
    var date: String?,

    @SerializedName("type_redemption")
    var type_redemption: String?
) : Serializable {
    data class EazyBooking(
        @SerializedName("title")
        var title: String?,
        @SerializedName("sub_title")
        var subTitle: String?,
        @SerializedName("status")
        var status: String?,
        @SerializedName("action")
        var action: Action?,
        @SerializedName("points")
        var points: Long?,
        @SerializedName("text")
        var text: String?
    ) : Serializable

    data class Action(
        @SerializedName("url")
        var url: String?,
        @SerializedName("type")
        var type: String?
    ) : Serializable

    /**
     * Not referenced by the entry's own fields; it maps total_eazypoints to a Long total alongside
     * a heading.
     */
    data class Meta(
        @SerializedName("heading")
        var heading: String?,
        @SerializedName("total_eazypoints")
        var totalEazypoints: Long?
    ) : Serializable
}
