package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Class to represent Question-Answer
 */
data class Additional (
        @SerializedName("question")
        var question: String? = null,
        @SerializedName("style_type")
        var style_type: String? = null,
        @SerializedName("answer")
        var answer: ArrayList<String>? = null,
        @SerializedName("sub_text")
        var sub_text: String? = null,
        @SerializedName("deal_timings")
        var deal_timings: ArrayList<DealTiming>? = null,
        @SerializedName("sub_action")
        var sub_action: SubAction? = null,
        @SerializedName("action")
        var action: AdditionalAction? = null,

        @SerializedName("banner_url")
        var banner_url: String? = null

) : Serializable
