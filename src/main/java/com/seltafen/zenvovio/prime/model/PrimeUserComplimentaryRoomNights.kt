/*
 * Pairs a title with its list of PrimeUserCompSectionItem entries. A missing section_items key
 * leaves the list null rather than empty.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimeUserComplimentaryRoomNights(
    @SerializedName("title")
    val title: String?,
    @SerializedName("section_items")
    val sectionItems: List<PrimeUserCompSectionItem>?
) : Serializable
