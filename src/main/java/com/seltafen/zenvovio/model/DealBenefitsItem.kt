/*
 * Pairs a nullable icon string with nullable text; only text can be reassigned.
 */
package com.seltafen.zenvovio.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DealBenefitsItem(

  @SerializedName("icon")
  val icon: String?,

  @SerializedName("text")
  var text: String?,
) : Serializable
