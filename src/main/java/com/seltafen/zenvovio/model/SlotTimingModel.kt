/*
 * Models a Gson-parsed response of bookable slot timings, more options, guest-count limits and
 * optional banners or alerts, with each JSON key bound by its SerializedName. Every class here
 * implements Serializable because Java serialization of the outer object fails at runtime if any
 * non-null field holds a non-serializable value.
 */
package com.seltafen.zenvovio.model

import com.seltafen.zenvovio.response.EDErrorResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Since pax_details has no default, no no-arg constructor exists, so Gson builds the object
 * without running Kotlin defaults; absent keys then read as null or false.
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

    data class AdditionalData(
        @SerializedName("top_banners")
        var top_banners: ArrayList<SlotBannerModel>? = null,
        @SerializedName("show_error")
        var show_error: EDErrorResponse? = null,
        @SerializedName("alert_message")
        var alert_message: OtherInfo? = null
    ) : Serializable

    /**
     * The Int freeze_time cannot be null, so an absent key reads as 0.
     */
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
     * Absent min or max keys read as 0.
     */
    data class PaxDetails(

        @SerializedName("max")
        val max: Int,

        @SerializedName("min")
        val min: Int,

    ) : Serializable

}
