/*
 * Top-level Gson model for the events home response, made of a nullable list of sections,
 * hint-text metadata and a promo icon type reused from ExploreData.
 */
package com.seltafen.zenvovio.events.home.model

import com.seltafen.zenvovio.model.ExploreData
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class EventHomeData(
    @SerializedName("data")
    val data: ArrayList<HomeSection>?,
    @SerializedName("meta")
    val meta: Meta?,
    @SerializedName("top_promo_icon")
    val topPromoIcon: ExploreData.TopPromoIcon?,
):Serializable
