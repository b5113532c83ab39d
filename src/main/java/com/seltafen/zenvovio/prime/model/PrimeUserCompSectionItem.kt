/*
 * One entry of the complimentary room nights section, mapped from JSON by Gson.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only detailBottomSheet is a var, so it can be replaced after parsing. Because it is a
 * constructor property, replacing it changes equals and hashCode.
 */
data class PrimeUserCompSectionItem(
    @SerializedName("item_id")
    val itemId: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("section_text")
    val sectionText: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("condition")
    val condition: String?,
    @SerializedName("detail_bottomsheet")
    var detailBottomSheet: DetailBottomSheet?
) : Serializable
