/*
 * Gson model for a money-back guarantee section, with icon, title and body text strings, all
 * nullable.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimeUserMoneyBackGuarantee (

  @SerializedName("icon") val icon : String?,
  @SerializedName("title") val title : String?,
  @SerializedName("section_text") val sectionText : String?

):Serializable
