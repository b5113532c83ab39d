/*
 * JSON model for a spin-wheel screen. It holds the wheel segments, a legend, a terms link, a
 * claimed prize and a list of facts, each bound to its key by @SerializedName. Every class
 * declared here implements Serializable, so the object can be passed whole.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class SpinWheelLandingData(
    @SerializedName("title") val title: String?,
    @SerializedName("info_title") val info_title: String?,
    @SerializedName("claimid") val claimid: Int,
    @SerializedName("spin") val spin: List<SpinData>?,
    @SerializedName("legends") val legends: Legends?,
    @SerializedName("tnc_webview") val tnc_webview: String?,
    @SerializedName("customer_claimed") val customer_claimed: PrizeClaimModel?,
    @SerializedName("fact_title") val fact_title: String?,
    @SerializedName("fact_list") val fact_list: ArrayList<Fact>?,
) :
    Serializable {

    /**
     * One wheel segment. id and text are var, so they can be changed after parsing, while price
     * stays fixed.
     */
    data class SpinData(
        @SerializedName("id") var id: Int,
        @SerializedName("price") val price: Int, @SerializedName("text") var text: String?
    ): Serializable

    data class Legends(
        @SerializedName("data") val data: List<LegendData>?,
        @SerializedName("title") val title: String?
    ):Serializable
    data class Fact (
        @SerializedName("image") val image: String?,
        @SerializedName("action") val action: PrizeClaimModel.Action?
    ):Serializable

    /**
     * Name and prize pair shown as one row of the legend.
     */
    data class LegendData(@SerializedName("name") val name: String?, @SerializedName("prize") val prize: String?)
        : Serializable

}
