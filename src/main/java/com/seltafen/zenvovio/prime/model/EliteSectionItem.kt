/*
 * Describes one section entry decoded from JSON, which can nest the DetailBottomSheet parsed from
 * its detail_bottomsheet key.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * detailBottomSheet is the only var here, so the nested sheet can be replaced after parsing.
 */
data class EliteSectionItem(@SerializedName("item_id") val itemId: Int?,
                            @SerializedName("section_text") val sectionText: String?,
                            @SerializedName("image") val image: String?,
                            @SerializedName("condition") val condition: String?,
                            @SerializedName("detail_bottomsheet") var detailBottomSheet : DetailBottomSheet?) :
    Serializable
