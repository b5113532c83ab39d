/*
 * Models one section as a title, a code, a list of items and an optional money-back guarantee
 * entry, each named for Gson by its JSON key.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Section(

    @SerializedName("title")
    val title: String?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("section_items")
    val sectionItems: List<PrimeUserSectionItem> = emptyList(),

    @SerializedName("moneyback_guarantee")
    val moneyBackGuarantee: SectionItem? = null

) : Serializable
