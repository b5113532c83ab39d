/*
 * Gson model for the how-it-works section: a title, ordered step strings and a nested monthly
 * savings object.
 */
package com.seltafen.zenvovio.prime.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimeUserHowItWorks (

  @SerializedName("title") val title : String?,
  @SerializedName("steps") val steps : List<String>?,
  @SerializedName("monthly_savings") val monthlySavings : PrimeUserMonthlySavings?

):Serializable
