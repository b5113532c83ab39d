/*
 * Gson maps a JSON object of slot timings, more options, pax limits and additional data onto these
 * Serializable classes, using the names given in SerializedName. The outer class uses the nested
 * PaxDetails, MoreOption and AdditionalData as its field types, so one parse fills the whole tree.
 */
package com.seltafen.zenvovio.restaurantdetail.model

import com.seltafen.zenvovio.model.OtherInfo
import com.seltafen.zenvovio.model.SlotBannerModel
import com.seltafen.zenvovio.model.SlotModel
import com.seltafen.zenvovio.response.EDErrorResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field except pax_details has a default, so Kotlin callers may omit them; pax_details must
 * be passed, though it may be null.
 */
data class SlotTimingModel(
        @SerializedName("slot_timings")
        var slot_timings: ArrayList<SlotModel>? = null,

        @SerializedName("more_options")
        var more_options: ArrayList<MoreOption>? = null,

        @SerializedName("pax_details")
        val pax_details: PaxDetails?,

        @SerializedName("additional_data")
        var additional_data: AdditionalData? = null,

        @SerializedName("show_date_time_pax")
        var show_date_time_pax: Boolean = false,

        @SerializedName("waitlist_allowed")
        var waitlist_allowed: Boolean = false

) : Serializable {

    /**
     * Holds the max and min pax values as non-null Ints, with no range check in this class.
     */
    data class PaxDetails(

            @SerializedName("max")
            val max: Int,
            @SerializedName("min")
            val min: Int
    ) : Serializable

    data class MoreOption(

            @SerializedName("action_type")
            val action_type: String?,
            @SerializedName("action_url")
            val action_url: String?,
            @SerializedName("code")
            val code: String?,
            @SerializedName("offer_type")
            val offer_type: String?,
            @SerializedName("freeze_time")
            val freeze_time: Int,
            @SerializedName("image")
            val image: String?
    ) : Serializable

    /**
     * Holds three optional extras, all defaulting to null: top banners, an error response and an
     * alert message.
     */
    data class AdditionalData(
            @SerializedName("top_banners")
            var top_banners: ArrayList<SlotBannerModel>? = null,

            @SerializedName("show_error")
            var show_error: EDErrorResponse? = null,

            @SerializedName("alert_message")
            var alert_message: OtherInfo? = null

    ) : Serializable

}
