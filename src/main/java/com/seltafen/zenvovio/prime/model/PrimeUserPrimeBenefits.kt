/*
 * Gson fills this benefits section: a title, its section items and a money-back guarantee.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java-serializing it needs its nested objects to be Serializable too.
 */
data class PrimeUserPrimeBenefits(
    @SerializedName("title") val title: String?,
    @SerializedName("section_items") val sectionItems: List<PrimeUserSectionItem>?,
    @SerializedName("moneyback_guarantee") val moneyBackGuarantee: PrimeUserMoneyBackGuarantee?
) : Serializable
