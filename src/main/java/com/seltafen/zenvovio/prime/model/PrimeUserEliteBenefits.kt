/*
 * Gson model for the elite benefits section: a title and its list of EliteSectionItem entries.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimeUserEliteBenefits (

  @SerializedName("title") val title : String?,
  @SerializedName("section_items") val sectionItems : List<EliteSectionItem>?

):Serializable
